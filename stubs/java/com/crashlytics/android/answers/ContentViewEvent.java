// Stand-in for Answers' content-view event (Crashlytics, not served here).
package com.crashlytics.android.answers;

public class ContentViewEvent extends AnswersEvent<ContentViewEvent> {
    public ContentViewEvent putContentName(String name) {
        attributes.put("contentName", name);
        return this;
    }
}
