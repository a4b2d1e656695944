/*
 * Shows a review as a paged questionnaire in a plain dialog sized to 80% of the screen width and
 * 60% of its height. onCreate inflates the layout and checks that each required child view exists.
 * It then wraps those views in a binding and gives the ViewPager2 an adapter whose answer callback
 * writes into the answers map. A page-change callback switches the second button between moving
 * ahead one page and, on the last page, passing the dialog to a ViewClickHandler. questions is
 * filled from review in onCreate, so it is empty until the dialog has been created.
 */
package app.checkout

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import app.delivery.DeliveryBinding as RatingQuestionBinding
import app.dialog.ViewClickHandler
import app.display.ScreenSize
import app.listeners3.TabConfigurator
import app.ui.adapters.CustomReviewQuestionAdapter
import androidx.viewbinding.ViewBindings
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.caltanor.core.model.customreviews.CustomReview
import com.caltanor.core.model.customreviews.CustomReviewQuestion
import caltanor.fgl.com.maerainha.R

class CustomReviewDialog : Dialog {

    val tag: String?
    val rating: Int?
    val position: Int?
    @JvmField val onFinish: (() -> Unit)?
    val review: CustomReview?
    private val activityContext: Context

    /**
     * Answers are keyed by the position the adapter reports. A second answer for the same position
     * replaces the first, and a page that was never answered has no entry.
     */
    val answers = mutableMapOf<Int, String>()
    /**
     * Assigned only in onCreate, after all four child views are found; reading it before then
     * throws.
     */
    lateinit var binding: RatingQuestionBinding

    var questions: List<CustomReviewQuestion> = listOf()

    @JvmOverloads
    constructor(activityContext: Activity, review: CustomReview?, tag: String?, rating: Int?,
                position: Int?, onFinish: (() -> Unit)? = null)
            : super(activityContext) {
        this.activityContext = activityContext
        this.review = review
        this.tag = tag
        this.rating = rating
        this.position = position
        this.onFinish = onFinish
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = this.layoutInflater
        val root = inflater.inflate(R.layout.rating_view_pager_dialog, null, false)
        // i holds the ID being looked up, so if a lookup returns null the throw at the end can
        // name that view's resource.
        var i = R.id.cancel_button
        val cancelButton = ViewBindings.findChildViewById(root, i) as Button?
        if (cancelButton != null) {
            i = R.id.continue_button
            val continueButton = ViewBindings.findChildViewById(root, i) as Button?
            if (continueButton != null) {
                i = R.id.tabLayout
                val tabLayout = ViewBindings.findChildViewById(root, i) as TabLayout?
                if (tabLayout != null) {
                    i = R.id.view_pager
                    val viewPager = ViewBindings.findChildViewById(root, i) as ViewPager2?
                    if (viewPager != null) {
                        binding = RatingQuestionBinding(root as ConstraintLayout,
                                cancelButton, continueButton, tabLayout, viewPager, 4)
                        requestWindowFeature(Window.FEATURE_NO_TITLE)
                        setContentView(binding.root)

                        // A null review gives an empty list rather than null.
                        questions = review?.questions.orEmpty()

                        val screenSize = ScreenSize.getSize(activityContext as Activity)
                        val width = screenSize.first
                        val height = screenSize.second

                        // Example: a 1080 by 2340 pixel screen gives an 864 by 1404 window; toInt
                        // drops any fraction.
                        window?.setLayout((width * 0.8).toInt(), (height * 0.6).toInt())

                        (binding.firstView as Button).setOnClickListener {
                            // onFinish runs from this first button, and after the answers of the
                            // last page were sent (ReviewSubmitCallback).
                            onFinish?.invoke()
                            dismiss()
                        }

                        // The adapter gets the same questions list and reports each answer through
                        // the lambda, which stores the answer under the position it was given.
                        val rcAdapter = CustomReviewQuestionAdapter(
                                questions,
                                { position: Int, answer: String ->
                                    answers[position] = answer
                                })
                        (binding.fourthView as ViewPager2).adapter = rcAdapter

                        // The mediator builds the tabs from the pager's adapter, so it is attached
                        // only after the adapter has been set.
                        val tabLayoutMediator = TabLayoutMediator(binding.thirdView as TabLayout,
                                binding.fourthView as ViewPager2, TabConfigurator(12))
                        tabLayoutMediator.attach()

                        // Each page selection first clears the old listener, so the button only
                        // ever acts for the page shown. Example with three questions: pages 0 and
                        // 1 show Próximo and move to pages 1 and 2, and page 2 shows Avaliar.
                        val callback = object : ViewPager2.OnPageChangeCallback() {
                            override fun onPageSelected(position: Int) {
                                (binding.secondView as Button).setOnClickListener(null)
                                // The last page shows "Avaliar" and sends the answers; other pages advance
                                // one page. With no questions this compares against -1, so the
                                // sending branch is never taken.
                                if (position == questions.size - 1) {
                                    (binding.secondView as Button).text = "Avaliar"
                                    (binding.secondView as Button).setOnClickListener(ViewClickHandler(this@CustomReviewDialog, 17))
                                } else {
                                    (binding.secondView as Button).text = "Próximo"
                                    (binding.secondView as Button).setOnClickListener {
                                        (binding.fourthView as ViewPager2).currentItem = position + 1
                                    }
                                }
                            }
                        }

                        (binding.fourthView as ViewPager2).registerOnPageChangeCallback(callback)

                        return
                    }
                }
            }
        }
        // Reached only when a lookup failed; i still holds the ID of the first view that was
        // missing.
        val resourceName = root.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    /**
     * The transparent background is set after super.show, replacing the window's default
     * background once the window exists.
     */
    override fun show() {
        super.show()
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    companion object {
        const val initialIndex = 0
    }

}
