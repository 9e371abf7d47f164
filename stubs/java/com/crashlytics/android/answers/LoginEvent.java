// Stand-in for Answers' login event (Crashlytics, not served here).
package com.crashlytics.android.answers;

public class LoginEvent extends AnswersEvent<LoginEvent> {
    public LoginEvent putSuccess(boolean success) {
        attributes.put("success", success);
        return this;
    }
}
