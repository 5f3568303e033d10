/*
 * Drives the in-app rating prompt. onCreate subscribes to the login success event and hands the
 * observer an EvaluationCheckAction bound to this helper, which calls showRatingDialog when its
 * checks pass. While the dialog is open, onStarChange keeps the chosen rating in the shared star
 * field. Submit stores the evaluation code, then sends a rating of 4 or more to the store page and
 * lower ratings to a feedback dialog. "Not now" stores the current time, which
 * EvaluationCheckAction reads to wait 14 days before asking again.
 */
package com.module.personcenter

import android.app.Application
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.module.personcenter.customview.RatingDialogHelper
import com.module.personcenter.customview.StarRatingBar
import com.module.personcenter.databinding.RatingDialogBinding
import com.tencent.mars.xlog.Log
import dialog.AlertDialogBuilder
import ext.dpToPx
import sellevia.EventBus
import applifecycle.AppLifecycleModule
import app.ui.listener.DialogActionClickListener
import navigation.ArouterNavigator
import app.config.ConfigStore
import com.alibaba.android.arouter.launcher.ARouter
import prefs.PreferenceHelper
import com.blankj.utilcode.util.DeviceUtils
import util.ResourceUtils
import com.blankj.utilcode.util.ScreenUtils

class PersonCenterInitHelper : AppLifecycleModule, StarRatingBar.OnStarChangeListener {

    private val _tag = "PersonCenterInitHelper"
    /**
     * Latest rating from the star bar, read on submit; it stays 0 until a star is touched and is
     * kept across dialogs, since nothing here resets it.
     */
    private var star : Float = 0f

    /**
     * The code is saved before the branch, so EvaluationCheckAction skips this code whatever the
     * rating; an untouched bar (0) counts as low and opens the feedback dialog.
     */
    private fun onRatingConfirmClick(evaluationCode: Int, view: View) {
        val config = ConfigStore.ConfigHolder.getAccountConfig()
        PreferenceHelper.putValue(config.context, config.getTableName(), "evaluation_code", evaluationCode)
        if (star >= 4) {
            try {
                // ACTION_VIEW on the store web link for this package lets any app that handles the
                // URL open it; if none does, the catch only logs.
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data =
                    Uri.parse("https://play.google.com/store/apps/details?id=${AppUtils.getAppPackageName()}")
                ActivityUtils.startActivity(intent, R.anim.slide_in, R.anim.fade_out)
            } catch (e: ActivityNotFoundException) {
                Log.i(_tag, "No apps found in Google play")

            }
        } else {
            showFeedBackDialog()
        }
    }

    private fun showFeedBackDialog() {
        val activity = ActivityUtils.getTopActivity()

        AlertDialogBuilder(activity, Gravity.CENTER).apply {
            create()
            setTitle(R.string.evaluation_title_thank_you)
            val thankMessage = ResourceUtils.getString(
                R.string.evaluation_detail_thank_you_without_app_name, AppUtils.getAppName()
            )
            setMessage(Gravity.START, thankMessage)
            // The positive button routes to the person center page; the negative button does
            // nothing beyond what the dialog builder does on click.
            setPositiveButton(R.string.evaluation_btn_feedback
            ) { view -> onFeedBackButtonClick(view) }
            setNegativeButton(R.string.evaluation_btn_not_now
            ) { view -> onFeedBackNoOp(view) }
            create()
            show()
        }
    }

    /**
     * Inflates and binds the custom layout on the current top activity; evaluationCode is captured
     * by the submit listener so onRatingConfirmClick can persist it.
     */
    fun showRatingDialog(evaluationCode: Int) {
        val activity = ActivityUtils.getTopActivity()
        val ratingDialog = RatingDialogHelper(activity)
        ratingDialog.apply {
            val inflator = View.inflate(activity, R.layout.rating_dialog, null)
            binding =RatingDialogBinding.bind(inflator)
            dialog = Dialog(activity, R.style.CustomDialogStyle)

            dialog.apply {
                setContentView(binding.root)
                window?.setGravity(Gravity.CENTER)
                window?.setWindowAnimations(R.style.CustomDialogAnimStyle)
            }

            // Tablets and landscape phones get half the screen width, e.g. 1600 px gives 800;
            // portrait phones get the full width minus a 30 dp margin.
            if (DeviceUtils.isTablet()) {
                binding.root.layoutParams.width = ScreenUtils.getScreenWidth() / 2
            } else if (ScreenUtils.isPortrait()) {
                binding.root.layoutParams.width =
                    ScreenUtils.getScreenWidth() - dpToPx(30)
            } else {
                binding.root.layoutParams.width = ScreenUtils.getScreenWidth() / 2
            }

            val layoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams


            // The title is the fetched string, a space, then the app name appended here.
            val rateMeWithMPN = ResourceUtils.getString(R.string.evaluation_title_enjoying_without_app_name, null) + " " + AppUtils.getAppName()
            binding.titleText.setText(rateMeWithMPN)

            val dialogRateOurApp =
                activity.resources.getString(R.string.evaluation_detail_enjoying)
            binding.messageText.text = dialogRateOurApp

            val rateAppText =
                activity.resources.getString(R.string.evaluation_btn_rate)
            val submitAction =
                View.OnClickListener { view -> onRatingConfirmClick(evaluationCode, view) }
            val dialogBtnColor = com.obrora.uikit.R.color.dialog_btn_color
            binding.submitButton.text = rateAppText
            binding.submitButton.setTextColor(
                ContextCompat.getColor(
                    activity,
                    dialogBtnColor
                )
            )
            // Submit passes through DialogActionClickListener, together with the dialog helper,
            // before reaching onRatingConfirmClick.
            binding.submitButton.setOnClickListener(DialogActionClickListener(2, ratingDialog, submitAction))
            val dialogBtnNotNow =
                activity.resources.getString(R.string.evaluation_btn_not_now)

            // Leaves evaluation_code unchanged, so the dialog can return once 14 days have passed
            // from this moment.
            val notNowAction = View.OnClickListener { view -> recordRatingStartTime(view) }
            binding.cancelButton.text = dialogBtnNotNow
            binding.cancelButton.setTextColor(
                ContextCompat.getColor(
                    activity,
                    dialogBtnColor
                )
            )
            binding.cancelButton.setOnClickListener(DialogActionClickListener(2, ratingDialog, notNowAction))

            // Star changes go to this helper, which overwrites the shared star field.
            binding.starRatingBar.setOnStarChangeListener(this@PersonCenterInitHelper)
            // Back presses and outside touches do not dismiss the dialog.
            dialog.setCancelable(false)
            dialog.show()
        }
    }

    override fun onCreate(application: Application) {

        Log.i(_tag, "Compose version: 1.3.21, BuildTime: 2024-08-05")
        // The subscription uses observeForever with no lifecycle owner, so it stays registered for
        // as long as this module exists.
        EventBus.get(
            "LoginEvents",
            "LoginSuccessEvent",
            String::class.java
        ).observeForever {
            onChanged = EvaluationCheckAction(this@PersonCenterInitHelper)
        }
    }

    override fun onStarChange(bar: StarRatingBar?, star: Float) {
        this.star = star
    }

    override fun onTerminate() {}

    override fun onLowMemory() {}

    override fun onTrimMemory(level: Int) {}

    override fun onConfigurationChanged(newConfig: Configuration) {}

    override fun getPriority(): Int = 3

    /**
     * Records the start of the wait that EvaluationCheckAction measures; the view argument is not
     * read.
     */
    private fun recordRatingStartTime(view: View) {
        val config = ConfigStore.ConfigHolder.getAccountConfig()
        PreferenceHelper.putValue(config.context, config.getTableName(), "app_evaluation_start_time", System.currentTimeMillis())
    }

    private fun onFeedBackNoOp(view: View) {

    }

    fun onFeedBackButtonClick(view: View) {
        navigateFeedBack()
    }

    /**
     * Opens the person center route with the application context, tagging the request with its
     * source so the target screen can tell where it came from.
     */
    private fun navigateFeedBack() {
        val postcard =
            ARouter.getInstance().build("/home/personcenter")
                .withString("person_center_from", "/person/center/helper/")
        ArouterNavigator.navigate(
            Utils.getApp(),
            postcard
        )
    }
}
