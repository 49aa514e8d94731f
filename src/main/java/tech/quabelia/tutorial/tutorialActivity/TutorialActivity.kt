/*
 * Hosts the tutorial as a ViewPager2 of fragment pages built from the TutorialData intent extra,
 * leaving out pages whose action name ViewedTutorialStore already lists. Swiping is off, so the
 * pager moves only through navigate, which the page fragments call through TutorialView and which
 * finishes the activity after the last page. checkLocationPermission either advances at once when
 * fine location is granted or asks through PermissionHelper, whose result callback advances for
 * the first three status ordinals. The presenter is attached in onCreate and detached in onDestroy
 * before the base class teardown.
 */
package tech.quabelia.tutorial.tutorialActivity

import android.Manifest
import android.os.Bundle

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2

import tech.quabelia.core.mvp.BaseActivityView

import unnamed.AndroidUtils
import unnamed.MvpPresenter
import unnamed.PermissionHelper
import unnamed.PermissionStatus
import unnamed.R
import unnamed.TutorialAction
import unnamed.TutorialData
import unnamed.TutorialPage
import unnamed.TutorialPagerAdapter
import unnamed.TutorialView
import unnamed.ViewedTutorialStore

class TutorialActivity : BaseActivityView(), TutorialView {

    private val layoutId: Int = R.layout.activity_tutorial
    private val presenter: TutorialContract.Presenter = TutorialPresenter()
    private var data: TutorialData? = TutorialData()
    private var tracker: ViewedTutorialStore? = null

    /**
     * This callback gets the outcome once onRequestPermissionsResult passes the grant results to
     * the helper.
     */
    private val permissionHelper =
        PermissionHelper(
            this
        ) { permissionStatus, _ ->
            // The first three permission statuses all move on to the next page
            when (permissionStatus.ordinal) {
                0, 1, 2 -> navigate(TutorialAction.ENALBE_LOCATION)
            }
        }


    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so it is in effect when the content view is
        // created; the same driver-app check later picks the background colour.
        setTheme(
            if (AndroidUtils.isDriverApp(this)) {
                R.style.DriverLoginTheme
            } else {
                R.style.ClientSpecificTheme
            }
        )

        super.onCreate(savedInstanceState)

        presenter.attachView(
            this,
            lifecycle
        )
        tracker = ViewedTutorialStore(this)
        // The extra is required, because a missing one makes this non-null cast throw.
        data = intent.getSerializableExtra("tutorialData") as TutorialData

        if (AndroidUtils.isDriverApp(this)) {
            findViewById<ConstraintLayout>(R.id.background).setBackgroundColor(
                AndroidUtils.getColor(
                    this,
                    R.color.gray12
                )
            )
        } else {
            findViewById<ConstraintLayout>(R.id.background).setBackgroundColor(
                AndroidUtils.getColor(
                    this,
                    R.color.white
                )
            )
        }

        val pages = mutableListOf<TutorialPage>()

        for (tutorialPage in data!!.pages) {
            // A page is kept only when the viewed set exists and lacks its action name; a null set
            // keeps no pages, and an empty result gives the adapter zero items.
            if (tracker?.viewed?.contains(tutorialPage.action.name) == false) {
                pages.add(tutorialPage)
            }
        }

        // With swiping disabled, only navigate changes the current page.
        findViewById<ViewPager2>(R.id.viewPager).isUserInputEnabled = false
        findViewById<ViewPager2>(R.id.viewPager).adapter =
            TutorialPagerAdapter(
                supportFragmentManager,
                lifecycle,
                pages
            )
    }

    override fun getLayoutId(): Int = layoutId

    override fun getPresenter(): MvpPresenter? = presenter

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Results go to the helper first, which runs the status callback declared above.
        permissionHelper.handlePermissionResult(
            permissions,
            grantResults
        )
        super.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults
        )
    }

    override fun checkLocationPermission() {
        var locationPermission =
            if (ContextCompat.checkSelfPermission(
                    permissionHelper.context,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == -1
            ) {

                PermissionStatus.DENIED
            } else {
                PermissionStatus.APPROVED
            }

        if (locationPermission != PermissionStatus.APPROVED) {
            permissionHelper.requestPermission()
        } else {
            navigate(TutorialAction.ENALBE_LOCATION)
        }
    }


    override fun navigate(tutorialAction: TutorialAction) {
        // Moves one page forward or closes the tutorial. With three pages and currentItem 2,
        // nextScreen is 3, which is not below 3, so finish runs; a missing adapter counts as zero
        // items and also finishes.
        val nextScreen = findViewById<ViewPager2>(R.id.viewPager).currentItem + 1
        if (nextScreen < (findViewById<ViewPager2>(R.id.viewPager).adapter?.itemCount ?: 0)) {
            findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(
                nextScreen,
                true
            )
        } else {
            finish()
        }
    }
}
