/*
 * Shows the referral screen and hands user actions to ReferralPresenter. initUI fills the earn
 * titles, referral code and terms text from presenter values, and links the terms label to
 * presenter.termsUrl. The invite button goes to the presenter, which answers through
 * shareReferralUrl with the link to share. The presenter is bound to this view in onCreate, and
 * views are reached through a binding cached on first use.
 */
package tech.quabelia.core.app.modules.client.referral

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.util.Log
import java.util.regex.Pattern
import tech.quabelia.core.R
import tech.quabelia.core.app.components.extension.clickWithDebounce
import tech.quabelia.core.app.components.extension.string
import tech.quabelia.core.app.components.extension.toast
import tech.quabelia.core.mvp.BaseActivity

class ReferralActivity : BaseActivity<ReferralContract.View, ReferralContract.Presenter>(), ReferralContract.View {
    override val layout = R.layout.activity_referral
    override val presenter = ReferralPresenter()
    private val binding by ReferralBindingLazy(this)

    override fun initUI() {
        super.initUI()
        binding.backArrow.clickWithDebounce { finish() }
        binding.copy.clickWithDebounce {
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            // The copied text is whatever referralCode shows, which initUI sets from
            // presenter.referralCode.
            val clip = ClipData.newPlainText(string(R.string.referral_code), binding.referralCode.text)
            clipboard.setPrimaryClip(clip)
            toast(string(R.string.referral_code_copied_message))
        }
        binding.invite.clickWithDebounce { presenter.onInviteClicked() }

        // format puts presenter.currency into the resource's format specifiers.
        binding.forYouEarnTitle.text = string(R.string.referral_for_you_earn_title).format(presenter.currency)
        binding.forYourFriendsEarnTitle.text = string(R.string.referral_for_your_friends_earn_title).format(presenter.currency)
        binding.referralCode.text = presenter.referralCode
        // The label put into the terms text here is the same string Linkify searches for below, so
        // both must come from the same resource for a link to appear.
        binding.referralTerms.text =
                string(R.string.referral_terms_text).format(string(R.string.referral_terms_url_text))
        // The label is compiled as a regex, so regex metacharacters in it change what matches.
        // The transform filter makes termsUrl itself the link target, with no scheme put before it.
        Linkify.addLinks(
                binding.referralTerms,
                Pattern.compile(string(R.string.referral_terms_url_text)),
                null,
                null
        ) { _, _ -> presenter.termsUrl }
        // Without LinkMovementMethod the link span is drawn, but taps on it are not handled.
        binding.referralTerms.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.bindView(this)
    }

    override fun shareReferralUrl(url: String) {
        Log.d("AAA", "ReferralActivity, shareReferralUrl: $url")
        // A blank url opens nothing and shows no message.
        if (url.isNotBlank()) {
            Log.d("AAA", "ReferralActivity, shareReferralUrl, url is not blank")
            val shareText = "${string(R.string.referral_win_neuro)} \n\n$url"
            // The send intent is wrapped in a chooser titled with referral_invite, so the user
            // picks the target app.
            startActivity(Intent().apply {
                action = Intent.ACTION_SEND
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, shareText)
            }.let { Intent.createChooser(it, string(R.string.referral_invite)) })
        }
    }

    companion object {
        fun start(context: Activity) {
            context.startActivity(Intent(context, ReferralActivity::class.java))
        }
    }

}
