/*
 * Login steps whose uz3 strings, sms and password, differ from the constant names.
 */
package tech.quabelia.shared.entity.auth;

import unnamed.uz3;

public enum NextStep {
    @uz3("sms") LOGIN_WITH_PHONE,
    @uz3("password") LOGIN_WITH_PASSWORD
}
