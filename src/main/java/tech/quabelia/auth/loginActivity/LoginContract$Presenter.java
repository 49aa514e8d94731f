/*
 * Declares the login presenter as a base presenter over a LoginView.
 */
package tech.quabelia.auth.loginActivity;

import tech.quabelia.core.mvp.BasePresenter;

import unnamed.LoginView;

public abstract class LoginContract$Presenter extends BasePresenter<LoginView> {
}
