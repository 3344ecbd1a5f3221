/*
 * Stand-in for the carousel view library, which no registry serves: a pager of images, one page
 * per position, each filled by the image listener and reporting clicks by position. Only the
 * members the app calls.
 */
package you.thiago.carouselview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

class CarouselView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    fun interface ImageListener {
        fun setImageForPosition(position: Int, imageView: ImageView)
    }

    fun interface ImageClickListener {
        fun onClick(position: Int)
    }

    private val pager = ViewPager(context).also {
        it.id = View.generateViewId()
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
    private var imageListener: ImageListener? = null
    private var imageClickListener: ImageClickListener? = null

    /** Setting the count (after the image listener) builds the pages. */
    var pageCount: Int = 0
        set(value) {
            field = value
            pager.adapter = ImagesAdapter()
        }

    fun setImageListener(listener: ImageListener) {
        imageListener = listener
    }

    fun setImageClickListener(listener: ImageClickListener) {
        imageClickListener = listener
    }

    private inner class ImagesAdapter : PagerAdapter() {
        override fun getCount() = pageCount

        override fun isViewFromObject(view: View, item: Any) = view === item

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val image = ImageView(context)
            imageListener?.setImageForPosition(position, image)
            image.setOnClickListener { imageClickListener?.onClick(position) }
            container.addView(image, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            return image
        }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            container.removeView(item as View)
        }
    }
}
