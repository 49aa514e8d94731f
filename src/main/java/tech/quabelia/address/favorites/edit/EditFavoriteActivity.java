/*
 * Shows one saved address in a form whose title, buttons and editable parts depend on a
 * DetailsScreenType, backed by an EditFavoritePresenter the activity creates itself. onCreate
 * builds and attaches the presenter, adds it as a listener on the presenter's address manager, and
 * reads the address and a screen type name from the launching Intent. initViews then fills the
 * fields and wires the buttons by that type's ordinal. showLoading blocks touches and spins the
 * save button, and the error methods and closeScreen lift the touch block again. A result callback
 * registered at construction can swap in a new address and refresh the name and address fields.
 */
package tech.quabelia.address.favorites.edit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import tech.quabelia.core.mvp.BaseActivityView;
import tech.quabelia.core.ui.InputField;
import tech.quabelia.core.ui.LoadingButton;
import tech.quabelia.shared.entity.geo.Address;

import unnamed.ActionClickListener;
import unnamed.AndroidUtils;
import unnamed.ClickUtils;
import unnamed.DetailsScreenType;
import unnamed.EditFavoriteMvpPresenter;
import unnamed.EditFavoriteMvpView;
import unnamed.EditSaveClickListener;
import unnamed.R;
import unnamed.ToolbarBackListener;
import unnamed.fd5;
import unnamed.og5;
import unnamed.pf5;
import unnamed.pg5;
import unnamed.r2;
import unnamed.u2;

public final class EditFavoriteActivity extends BaseActivityView<EditFavoriteMvpView, EditFavoriteMvpPresenter> implements EditFavoriteMvpView {
    public static final int INITIAL_STATE;
    /**
     * Set in onCreate only when the launching Intent carries an address, and replaced by the
     * result callback; initViews throws if it is still null.
     */
    public Address address;
    /**
     * Registered in the constructor, so the registration happens before any lifecycle callback of
     * this activity runs.
     */
    public final u2<Intent> resultLauncher;
    /**
     * Kept when the Intent has no screen type extra; initViews branches on its ordinal.
     */
    public DetailsScreenType detailsScreenType = DetailsScreenType.EDIT;
    public final int layoutId = R.layout.activity_edit_favorite;
    public EditFavoriteMvpPresenter presenter;

    static {
        INITIAL_STATE = 0;
    }

    public EditFavoriteActivity() {
        u2<Intent> registerForActivityResult = AndroidUtils.registerForResult(this, new ResultCallback());
        this.resultLauncher = registerForActivityResult;
    }

    @Override public int getLayoutId() {
        return this.layoutId;
    }

    @Override public EditFavoriteMvpPresenter getPresenter() {
        EditFavoriteMvpPresenter editFavoriteMvpPresenter = this.presenter;
        // Never returns null: if onCreate has not yet stored a presenter, the method ends in a
        // throw.
        if (editFavoriteMvpPresenter != null) {
            return editFavoriteMvpPresenter;
        }
        og5.m("presenter");
        throw null;
    }

    @Override public void closeScreen() {
        // finishAffinity ends this activity together with the activities below it in the task that
        // share its affinity; the touch block that showLoading set is then lifted.
        finishAffinity();
        getWindow().clearFlags(16);
    }

    @Override
    public void showError(String error) {
        og5.e(error, "error");
        // Reverses showLoading before the base class shows the message, so the form can be used
        // again after a failed request.
        getWindow().clearFlags(16);
        ((LoadingButton) findViewById(R.id.saveButton)).setLoading(false);
        super.showError(error);
    }

    @Override
    public void showErrorResource(int resId) {
        // Same reversal as showError, for an error given as a string resource.
        getWindow().clearFlags(16);
        ((LoadingButton) findViewById(R.id.saveButton)).setLoading(false);
        super.showErrorResource(resId);
    }

    @Override public void showLoading() {
        // 16 is FLAG_NOT_TOUCHABLE: touches are blocked while the request runs.
        getWindow().setFlags(16, 16);
        ((LoadingButton) findViewById(R.id.saveButton)).setLoading(true);
    }

    @Override public void onCreate(Bundle bundle) {
        // The presenter is attached and added as an address manager listener here; its onDestroy
        // removes that listener again.
        EditFavoritePresenter editFavoritePresenter = new EditFavoritePresenter();
        editFavoritePresenter.attachView(this, getLifecycle());
        editFavoritePresenter.getAddressManager().addListener(editFavoritePresenter);
        this.presenter = editFavoritePresenter;
        Intent intent = getIntent();
        og5.d(intent, "intent");
        Address intentAddress = AndroidUtils.getAddressExtra(intent);
        if (intentAddress != null) {
            this.address = intentAddress;
        }
        // The extra holds an enum constant name, as FavoriteListActivity writes it with name();
        // valueOf throws IllegalArgumentException for any other string.
        String stringExtra = getIntent().getStringExtra("tech.quabelia.address.editAddress.KEY_DETAILS_SCREEN_TYPE");
        if (stringExtra != null) {
            this.detailsScreenType = DetailsScreenType.valueOf(stringExtra);
        }
        super.onCreate(bundle);
    }

    @Override public void initViews() {
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(new ToolbarBackListener(this));
        // Ordinal 0 builds a save-only form with the address field dimmed, ordinal 1 a form with
        // delete, a done button and a tappable address row; any other ordinal leaves only the
        // toolbar back listener set.
        int ordinal = this.detailsScreenType.ordinal();
        if (ordinal == 0) {
            ((Toolbar) findViewById(R.id.toolbar)).setNavigationIcon(AndroidUtils.getDrawableCompat(this, R.drawable.ic_arrow_back));
            ((TextView) findViewById(R.id.toolbarTitle)).setText(getString(R.string.address_edit_favorite_title));
            AppCompatImageView deleteBtn = (AppCompatImageView) findViewById(R.id.deleteBtn);
            og5.d(deleteBtn, "deleteBtn");
            // 8 is View.GONE, so this form offers no delete.
            deleteBtn.setVisibility(8);
            InputField nameField = (InputField) findViewById(R.id.nameField);
            Address currentAddress = this.address;
            if (currentAddress != null) {
                nameField.setText(currentAddress.getAlias());
                ((InputField) findViewById(R.id.addressField)).setText(currentAddress.getSubtitle());
                ((InputField) findViewById(R.id.instructionsField)).setText(currentAddress.getComment());
                ((LoadingButton) findViewById(R.id.saveButton)).setText(R.string.core_common_save);
                InputField addressField = (InputField) findViewById(R.id.addressField);
                og5.d(addressField, "addressField");
                // The address text cannot be edited in this form, and the half alpha shows it as
                // disabled.
                ClickUtils.disable(addressField);
                ((InputField) findViewById(R.id.addressField)).setAlpha(0.5f);
                LoadingButton saveButton = (LoadingButton) findViewById(R.id.saveButton);
                og5.d(saveButton, "saveButton");
                ClickUtils.setSafeClickListener(saveButton, 0, new EditSaveClickListener(this), 1);
                return;
            }
            // Reached only when neither the Intent nor a result supplied an address.
            og5.m("address");
            throw null;
        } else if (ordinal == 1) {
            ((Toolbar) findViewById(R.id.toolbar)).setNavigationIcon(AndroidUtils.getDrawableCompat(this, R.drawable.ic_close));
            ((TextView) findViewById(R.id.toolbarTitle)).setText(getString(R.string.address_edit_favorite_edit_location));
            AppCompatImageView deleteBtn = (AppCompatImageView) findViewById(R.id.deleteBtn);
            og5.d(deleteBtn, "deleteBtn");
            // 0 is View.VISIBLE, so delete is offered in this branch.
            deleteBtn.setVisibility(0);
            InputField nameField = (InputField) findViewById(R.id.nameField);
            Address currentAddress = this.address;
            if (currentAddress != null) {
                nameField.setText(currentAddress.getAlias());
                ((InputField) findViewById(R.id.addressField)).setText(currentAddress.getSubtitle());
                ((InputField) findViewById(R.id.instructionsField)).setText(currentAddress.getComment());
                ((LoadingButton) findViewById(R.id.saveButton)).setText(R.string.core_common_done);
                ((InputField) findViewById(R.id.addressField)).setAlpha(1.0f);
                InputField addressField = (InputField) findViewById(R.id.addressField);
                og5.d(addressField, "addressField");
                // The address field stays disabled at full alpha; taps on the address go to
                // addressClickView, wired below.
                ClickUtils.disable(addressField);
                AppCompatImageView deleteButton = (AppCompatImageView) findViewById(R.id.deleteBtn);
                og5.d(deleteButton, "deleteBtn");
                // The three ActionClickListener instances differ only by their first argument: 0
                // on delete, 1 on save, 2 on the address row.
                ClickUtils.setSafeClickListener(deleteButton, 0, new ActionClickListener(0, this), 1);
                LoadingButton saveButton = (LoadingButton) findViewById(R.id.saveButton);
                og5.d(saveButton, "saveButton");
                ClickUtils.setSafeClickListener(saveButton, 0, new ActionClickListener(1, this), 1);
                View addressClickView = findViewById(R.id.addressClickView);
                og5.d(addressClickView, "addressClickView");
                ClickUtils.setSafeClickListener(addressClickView, 0, new ActionClickListener(2, this), 1);
                return;
            }
            og5.m("address");
            throw null;
        }
    }

    /**
     * Applies a returned address only when the result's c field is -1, its Intent is not null and
     * it carries an address extra; in every other case the form stays as it was.
     */
    final class ResultCallback extends pg5 implements pf5 {
        @Override
        public Object invoke(Object obj) {
            r2 activityResult = (r2) obj;
            og5.e(activityResult, "result");
            if (activityResult.c == -1) {
                Intent intent = activityResult.d;
                if (intent != null) {
                    Address resultAddress = AndroidUtils.getAddressExtra(intent);
                    if (resultAddress != null) {
                        // Only name and address are refreshed; the instructions field keeps
                        // whatever text it already had.
                        EditFavoriteActivity.this.address = resultAddress;
                        ((InputField) EditFavoriteActivity.this.findViewById(R.id.nameField)).setText(resultAddress.getAlias());
                        ((InputField) EditFavoriteActivity.this.findViewById(R.id.addressField)).setText(resultAddress.getSubtitle());
                    }
                }
            }
            return fd5.a;
        }

        ResultCallback() {
            super(1);
        }
    }
}
