/*
 * Screen for adding a payment card through a Stripe card widget, gated by a terms checkbox. The
 * save button is enabled only when cardComplete and termsAgreed are both true; ClickAction toggles
 * the agreement and submits the card to the presenter. The presenter answers through
 * setSaveLoading and onNextAction, which either opens CardValidationActivity via
 * validationLauncher or finishes. Links inside the licence text use custom schemes that come back
 * through onNewIntent and open the presenter's terms or privacy URLs. The presenter is created and
 * attached in onCreate before the base class runs.
 */
package tech.quabelia.client.wallet.views.addCard;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.stripe.android.view.CardMultilineWidget;

import java.util.regex.Pattern;

import tech.quabelia.client.R;
import tech.quabelia.client.wallet.cardValidation.CardValidationActivity;
import tech.quabelia.core.mvp.BaseActivityView;
import tech.quabelia.core.ui.LoadingButton;

import unnamed.ActivityResult;
import unnamed.ActivityResultLauncher;
import unnamed.AddCardBackListener;
import unnamed.AddCardPresenterContract;
import unnamed.AddCardView;
import unnamed.AndroidUtils;
import unnamed.CardErrorAction;
import unnamed.CardValidCallback;
import unnamed.ClickUtils;
import unnamed.DialogHelper;
import unnamed.Function1;
import unnamed.Intrinsics;
import unnamed.Lifecycle;
import unnamed.MvpPresenter;
import unnamed.NavigationHelper;
import unnamed.StringsKt;
import unnamed.Unit;

public final class AddCardActivity extends BaseActivityView<AddCardView,AddCardPresenterContract> implements AddCardView
{
    public final int layoutRes=R.layout.activity_add_card;
    /**
     * Registered in a field initializer, so registration happens while the activity is being
     * constructed.
     */
    public final ActivityResultLauncher<Intent> validationLauncher=AndroidUtils.registerForResult(this,new Function1<ActivityResult,Unit>()
    {
        @Override
        public Unit invoke(final ActivityResult result)
        {
            Intrinsics.e(result,"result");
            // A code of -1 (Activity.RESULT_OK) finishes the screen. A code of 0 (RESULT_CANCELED)
            // shows a validation error dialog with try-again and change-card labels, whose action
            // is a CardErrorAction. Any other code does nothing.
            switch(result.c)
            {
                case -1:
                    AddCardActivity.this.finish();
                    break;

                case 0:
                    final AddCardActivity activity=AddCardActivity.this;
                    final String string=AndroidUtils.getStringResource(activity,R.string.wallet_add_card_validation_error);
                    final String string2=AndroidUtils.getStringResource(activity,R.string.wallet_add_card_error_try_again);
                    final String string3=AndroidUtils.getStringResource(activity,R.string.wallet_add_card_error_change_card);
                    DialogHelper.showDialog(DialogHelper.INSTANCE,activity,string,null,string2,string3,null,new CardErrorAction(activity),null,null,false,932);
                    break;
            } return Unit.INSTANCE;
        }
    });
    /**
     * Assigned in onCreate; reading it through getPresenter before then throws.
     */
    public AddCardPresenterContract presenter;
    /**
     * Toggled by ClickAction index 0 and mirrored on agreeButton's selected state.
     */
    public boolean termsAgreed;
    public boolean cardComplete;
    /**
     * Each scheme string is used twice: as the Linkify scheme for the licence links, and in
     * onNewIntent to recognise which link came back. Changing one affects both.
     */
    public String privacyPolicyScheme="privacy_policy:";
    public String termsScheme="terms_and_conditions:";

    @Override
    public void setSaveLoading(final boolean isLoading)
    {
        ((LoadingButton)findViewById(R.id.saveCard)).setLoading(isLoading);
    }

    @Override
    public void onNextAction(final String nextAction)
    {
        Intrinsics.e(nextAction,"nextAction");
        // When StringsKt.p returns false, nextAction is passed to CardValidationActivity under
        // 3dsecure_url_key and the outcome arrives in validationLauncher. Otherwise the screen
        // simply finishes.
        if(!StringsKt.p(nextAction))
        {
            final Intent intent=new Intent(this,CardValidationActivity.class);
            intent.putExtra("3dsecure_url_key",nextAction);
            this.validationLauncher.launch(intent,null);
        } else finish();
    }

    @Override
    public int getLayoutId()
    {
        return layoutRes;
    }

    @Override
    public void initViews()
    {
        ((Toolbar)findViewById(R.id.toolbar)).setNavigationOnClickListener(new AddCardBackListener(this));

        final String terms=AndroidUtils.getStringResource(this,R.string.wallet_add_card_terms);
        final String privacyPolicy=AndroidUtils.getStringResource(this,R.string.wallet_add_card_personal_data_string);
        String licenceInfo=getString(R.string.wallet_add_card_license_info,new Object[]{terms,privacyPolicy});
        Intrinsics.d(licenceInfo,"getString(R.string.walle\u2026onditions, privacyPolicy)");
        ((AppCompatTextView)findViewById(R.id.termsAndConditionsTextView)).setText(licenceInfo);

        // The same resource strings that were inserted into the licence text are compiled as
        // patterns, so Linkify links exactly those phrases. A match X becomes the link
        // terms_and_conditions:X or privacy_policy:X.
        final Pattern termsAndConditions=Pattern.compile(terms);
        final Pattern privacy=Pattern.compile(privacyPolicy);

        Linkify.addLinks((AppCompatTextView)findViewById(R.id.termsAndConditionsTextView),termsAndConditions,termsScheme);
        Linkify.addLinks((AppCompatTextView)findViewById(R.id.termsAndConditionsTextView),privacy,privacyPolicyScheme);
        ((AppCompatTextView)findViewById(R.id.termsAndConditionsTextView)).setMovementMethod(LinkMovementMethod.getInstance());

        final CardMultilineWidget cardMultilineWidget=(CardMultilineWidget)findViewById(R.id.cardWidget);
        // Postal code entry is neither required nor shown.
        cardMultilineWidget.setUsZipCodeRequired(false);
        cardMultilineWidget.setPostalCodeRequired(false);
        cardMultilineWidget.setShouldShowPostalCode(false);
        // The widget's validity reports go to a CardValidCallback built with this activity.
        cardMultilineWidget.setCardValidCallback(new CardValidCallback(this));

        ((AppCompatImageButton)findViewById(R.id.agreeButton)).setSelected(termsAgreed);
        final AppCompatImageButton agreeButton=(AppCompatImageButton)findViewById(R.id.agreeButton);
        Intrinsics.d(agreeButton,"agreeButton");
        // Index 0 toggles the agreement, and index 1 validates and submits the card.
        ClickUtils.setThrottledClickListener(agreeButton,0L,new ClickAction(0,this),1);

        final LoadingButton saveCard=(LoadingButton)findViewById(R.id.saveCard);
        Intrinsics.d(saveCard,"saveCard");
        ClickUtils.setThrottledClickListener(saveCard,0L,new ClickAction(1,this),1);
    }

    @Override
    public AddCardPresenterContract getPresenter()
    {
        final AddCardPresenterContract presenter=this.presenter;
        if(presenter!=null) return presenter;
        Intrinsics.m("presenter");
        throw null;
    }

    public final void updateSaveButton()
    {
        ((LoadingButton)findViewById(R.id.saveCard)).setEnable((cardComplete && termsAgreed));
    }

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        // The presenter is set and attached before super.onCreate, so any getPresenter call made
        // while the base class creates the screen finds it assigned.
        final AddCardPresenter presenter=new AddCardPresenter();
        Intrinsics.e(presenter,"<set-?>");
        this.presenter=presenter;
        final MvpPresenter mvpPresenter=this.getPresenter();
        final Lifecycle lifecycle=this.getLifecycle();
        Intrinsics.d(lifecycle,"lifecycle");
        mvpPresenter.attach(this,lifecycle);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onNewIntent(final Intent intent)
    {
        // Links in the licence text come back here with the terms or privacy scheme
        switch(Intrinsics.areEqual((intent==null) ? null:intent.getScheme(),StringsKt.A(termsScheme,":","",false,4)) ? 1:Intrinsics.areEqual((intent==null) ? null:intent.getScheme(),StringsKt.A(privacyPolicyScheme,":","",false,4)) ? 2:3)
        {
            // Key 1 means the intent's scheme equals termsScheme passed through StringsKt.A with
            // ":" and "". Key 2 is the same test for privacyPolicyScheme, and key 3 covers
            // everything else, which goes to the base class.
            case 1:
                NavigationHelper.openLink(this,this.getPresenter().getTermsUrl(),AndroidUtils.getLinkOpenParams(this));
                break;

            case 2:
                NavigationHelper.openLink(this,this.getPresenter().getPrivacyPolicyUrl(),AndroidUtils.getLinkOpenParams(this));
                break;

            default:
                super.onNewIntent(intent);
                break;
        };
    }

    @Override
    public void onResume()
    {
        // When the screen is shown again, for example after validation was cancelled, this clears
        // the spinner and recomputes whether saving is allowed, before super.onResume runs.
        this.setSaveLoading(false);
        this.updateSaveButton();
        super.onResume();
    }
}
