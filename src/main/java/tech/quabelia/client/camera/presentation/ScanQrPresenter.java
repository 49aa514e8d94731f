/*
 * Presenter for the QR scan screen, with no members beyond those of BasePresenter.
 */
package tech.quabelia.client.camera.presentation;

import tech.quabelia.core.mvp.BasePresenter;

import unnamed.ScanQrContract;

public final class ScanQrPresenter extends BasePresenter implements ScanQrContract {}
