package app.catalog

/** The offers home's names for the banner order, banner page and Pix timer helpers. */
typealias BannerComparator = BannerOrderComparator<Any>
typealias BannerPageChangeCallback = PageChangeListener
typealias DispatchTimerCallback = PixTimerCallback
