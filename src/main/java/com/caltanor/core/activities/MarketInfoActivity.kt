/*
 * Shows the details of the market stored as the current one: photos, contact details, drive-thru
 * or delivery label, three read-only star ratings and a list of reviews. The market is read
 * through currentMarket, which parses stored JSON once and keeps it in BrandMarketCache, so
 * onCreate, onResume and the fields shown all use that cached object. onCreate tints the rating
 * bars and asks the API for operating days and payment types, handing this activity to the
 * handlers. onResume fills the views and loads reviews, then resizes the review list to fit all
 * its rows. A VIEW intent with data, in onCreate or onNewIntent, sends the user to SplashActivity
 * in a fresh task.
 */
package com.caltanor.core.activities

import android.content.Intent
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.GsonBuilder
import com.caltanor.core.CoreApplication
import com.caltanor.core.model.Market
import app.crm.BrandMarketCache
import app.crm2.AnalyticsLogger
import app.databinding.MarketInfoBinding
import app.listeners2.OperatingDayHandler
import app.listeners2.PaymentTypesHandler
import app.ui.adapters.PhotoPagerAdapter
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import network.HtmlFormatter
import helpers.ActivityNavigator
import caltanor.fgl.com.maerainha.R
import base.BaseActivity
import services.ServiceLocator

class MarketInfoActivity : BaseActivity() {

    lateinit var binding: MarketInfoBinding

    /**
     * The View parameter gives this the signature of a layout click handler; it ignores the view
     * and goes back.
     */
    fun back(view: View) {
        onBackPressed()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MarketInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        try {
            // Tints the layer at index 2 of each bar's layered progress drawable. If a cast or
            // index fails, the catch skips the remaining bars, which keep their default colour.
            val starTint = ContextCompat.getColor(applicationContext, R.color.app_color)
            val stars = binding.punctualityRatingBar.progressDrawable as LayerDrawable
            DrawableCompat.setTint(stars.getDrawable(2), starTint)
            val starsQ = binding.qualityRatingBar.progressDrawable as LayerDrawable
            DrawableCompat.setTint(starsQ.getDrawable(2), starTint)
            val starsV = binding.varietyRatingBar.progressDrawable as LayerDrawable
            DrawableCompat.setTint(starsV.getDrawable(2), starTint)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // With no stored market the request is made for id 0.
        val id = currentMarket()?.id ?: 0
        ServiceLocator.api().loadOperatingDays(null, null, null, id.toString(), OperatingDayHandler(this))
        val paymentMarketId = currentMarket()?.id ?: 0
        ServiceLocator.api().loadPaymentTypes(null, paymentMarketId.toString(), PaymentTypesHandler(this))

        val processedIntent = this.intent
        val applicationContext = this.applicationContext
        val action = processedIntent.action
        val intentData = processedIntent.data
        // Both an ACTION_VIEW action and non-null data are needed; NEW_TASK with CLEAR_TASK
        // removes this activity and its task before the splash screen opens.
        if (Intent.ACTION_VIEW == action && intentData != null) {
            ActivityNavigator.start(applicationContext, SplashActivity::class.java, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }

    }

    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // This reads the new intent passed in. setIntent is never called here, so the activity's
        // stored intent stays the one that onCreate checked.
        val processedIntent = intent
        val applicationContext = this.applicationContext
        val action = processedIntent.action
        val intentData = processedIntent.data
        if (Intent.ACTION_VIEW == action && intentData != null) {
            ActivityNavigator.start(applicationContext, SplashActivity::class.java, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
    }


    public override fun onResume() {
        super.onResume()

        // With no current market every view keeps its layout defaults, but reviews are still
        // requested below.
        currentMarket()?.let { market ->

            binding.paymentTypesRecyclerView.setHasFixedSize(true)
            binding.paymentTypesRecyclerView.isNestedScrollingEnabled = false

            val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(applicationContext)
            binding.paymentTypesRecyclerView.layoutManager = layoutManager

            val photos = market.photos ?: listOf()

            val adapter = PhotoPagerAdapter(market.logoUrl.orEmpty(), photos)
            binding.imagesViewPager.adapter = adapter
            TabLayoutMediator(binding.tabLayout, binding.imagesViewPager) { _, _ -> }.attach()

            binding.marketNameTextView.text = market.name
            binding.marketDescriptionTextView.text = market.description
            binding.marketEmailTextView.text = market.email
            binding.marketPhoneNumberTextView.text = market.phoneNumber

            // Both null and empty leave the second number's visibility as the layout sets it.
            if (market.secondPhoneNumber != null && market.secondPhoneNumber != "") {
                binding.marketSecondPhoneNumberTextView.text = market.secondPhoneNumber
                binding.marketSecondPhoneNumberTextView.visibility = View.VISIBLE
            }

            // Drive-thru without delivery shows labelDriveThru, drive-thru with delivery shows
            // labelDriveThruDelivery, and no drive-thru shows labelDelivery whatever isDelivery
            // holds.
            if (market.hasDrivethru) {
                binding.hasDrivethruTextView.visibility = View.VISIBLE
                if (!market.isDelivery) {
                    binding.hasDrivethruTextView.setText(R.string.labelDriveThru)
                } else {
                    binding.hasDrivethruTextView.setText(R.string.labelDriveThruDelivery)
                }
            } else {
                binding.hasDrivethruTextView.setText(R.string.labelDelivery)
            }

            val punctuality = market.deliveryTimeRating.toFloat()
            val quality = market.itemsQualityRating.toFloat()
            val variety = market.itemsVarietyRating.toFloat()

            // Indicator mode makes the bars display-only, so a user cannot change a rating by
            // touching it.
            binding.punctualityRatingBar.setIsIndicator(true)
            binding.qualityRatingBar.setIsIndicator(true)
            binding.varietyRatingBar.setIsIndicator(true)

            binding.punctualityRatingBar.rating = punctuality
            binding.qualityRatingBar.rating = quality
            binding.varietyRatingBar.rating = variety

            // The numeric rating is formatted into the stars string so screen readers announce the
            // value.
            binding.punctualityRatingBar.contentDescription = getString(R.string.stars, punctuality)
            binding.qualityRatingBar.contentDescription = getString(R.string.stars, quality)
            binding.varietyRatingBar.contentDescription = getString(R.string.stars, variety)


        }

        val id = currentMarket()?.id ?: ""
        ServiceLocator.api().loadReviews(id) { result, _ ->
            // Only reviews with more than three characters are shown
            val texts: List<String> = result?.filter { it.text.length > 3 }?.map { it.text } ?: listOf()

            // For example, a review "Good" (4 characters) is kept while "ok!" (3) is dropped.
            val adapter = ArrayAdapter(applicationContext, R.layout.comment_recycler_item, texts)
            binding.relevantReviewsListView.apply {
                this.adapter = adapter

            }

            // Expand the list view to the full height of its items
            val listView: ListView = binding.relevantReviewsListView
            // The height sum starts at DEFAULT_INDEX, which is 0.
            var totalHeight = DEFAULT_INDEX
            // Each returned view is passed back as the recycled view for the next row, so one view
            // is measured over and over.
            val listAdapter = listView.adapter ?: return@loadReviews
            var view: View? = null
            // The width spec is UNSPECIFIED, so each row reports the height it needs at its
            // natural width.
            val desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.width, View.MeasureSpec.UNSPECIFIED)
            for (i in 0 until listAdapter.count) {
                view = listAdapter.getView(i, view, listView)
                if (i == 0) view.layoutParams = ViewGroup.LayoutParams(desiredWidth, ViewGroup.LayoutParams.WRAP_CONTENT)

                view.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED)
                totalHeight += view.measuredHeight
            }
            val params: ViewGroup.LayoutParams = listView.layoutParams ?: return@loadReviews
            // Dividers sit only between rows, so count minus one are added: three rows of 40, 60
            // and 50 pixels with 2-pixel dividers give 150 + 4 = 154. An empty list gives height
            // 0, because maxOf keeps the divider count at 0.
            params.height = totalHeight + listView.dividerHeight * maxOf(listAdapter.count - 1, 0)
            listView.layoutParams = params
        }

        AnalyticsLogger.logScreenView(this, "tela_informacoes_das_lojas")
    }

    fun callPhone(view: View?) {
        // Only the digits of the shown number are kept before it is put into the tel: URI.
        val number = HtmlFormatter.digitsOnly(binding.marketPhoneNumberTextView.text.toString())
        // ACTION_CALL places the call directly rather than opening the dialer, which Android
        // allows only when the CALL_PHONE permission is granted.
        val intent = Intent(Intent.ACTION_CALL, Uri.parse("tel:$number"))
        startActivity(intent)
    }

    /**
     * Parsed once, then cached in BrandMarketCache.market. An empty stored value returns null without
     * caching, so storage is read again on the next call. A parse failure clears the cache and
     * returns null.
     */
    private fun currentMarket(): Market? {
        if (BrandMarketCache.market == null) {
            return try {
                val storage = CoreApplication.storage()
                // The stored string is read once for this emptiness check and again below for
                // parsing.
                if (storage.getString("CURRENT_MARKET_V20").isEmpty()) null
                else {
                    val storedMarketJson = storage.getString("CURRENT_MARKET_V20")
                    val market = GsonBuilder().create().fromJson(storedMarketJson, Market::class.java)
                    BrandMarketCache.market = market
                    market
                }
            } catch (e: Exception) {
                BrandMarketCache.market = null
                // This always returns null once the cache has been cleared.
                BrandMarketCache.market
            }
        }
        return BrandMarketCache.market
    }
}
