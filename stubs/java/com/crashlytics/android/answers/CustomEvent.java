// Stand-in for Answers' custom event (Crashlytics, not served here).
package com.crashlytics.android.answers;

public class CustomEvent extends AnswersEvent<CustomEvent> {
    public CustomEvent(String name) {
        attributes.put("eventName", name);
    }
}
