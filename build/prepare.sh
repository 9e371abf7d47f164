#!/bin/bash
# Unpacks the AARs that Maven copied, puts their classes on the class path, runs Debian's aapt over
# the app's and the libraries' resources (R classes and the resources apk that Robolectric loads),
# and writes BuildConfig and Robolectric's test_config.properties.
# Usage: prepare.sh <project dir> <build dir>
set -euo pipefail
BASE="$1"; OUT="$2"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$OUT/aar" "$OUT/classes" "$OUT/test-classes/com/android/tools" "$OUT/generated-sources/r"
res_args=(); packages=()
for aar in "$OUT"/aars/*.aar; do
  name=$(basename "$aar" .aar); dir="$OUT/aar/$name"
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
    case "$name" in androidx.test*) dest="$OUT/test-classes" ;; *) dest="$OUT/classes" ;; esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$dest"
    done
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
assets=(); [ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")
app_res=(); [ -d "$BASE/src/main/res" ] && app_res=(-S "$BASE/src/main/res")
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" "${app_res[@]}" "${res_args[@]}" "${assets[@]}" --extra-packages "$extra" \
  -J "$OUT/generated-sources/r" -F "$OUT/resources.ap_"
mkdir -p "$OUT/generated-sources/r/com/zaltatix/selfcare"
cat > "$OUT/generated-sources/r/com/zaltatix/selfcare/BuildConfig.java" <<JAVA
/** Automatically generated file. DO NOT MODIFY */
package com.zaltatix.selfcare;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "com.zaltatix.selfcare";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 411;
  public static final String VERSION_NAME = "4.11";
  // Fields from build type: debug
  public static final boolean ENABLE_DEBUG_LOGGING = true;
}
JAVA
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=com.zaltatix.selfcare
PROPS
