/*
 * Builds share-poster bitmaps off-screen. It inflates a layout for each poster type, fills it from
 * the poster data, and renders it to a Bitmap that is handed to a callback. create is the entry
 * point. It sends a MyShoesWallPoster down a coroutine path, which draws each shoe cell through
 * ShoesWallAdapter into a centred grid and then stacks the title, grid, divider and footer bitmaps
 * with drawMultiV. Every other poster first loads imageUrl through ImageLoader and then goes
 * through generateShareImage, which dispatches on the concrete Poster subtype.
 */
package cn.lorvidex.confirmed.services.resource.share

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.util.LruCache
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.lorvidex.comfirmed.services.localstorage.AppSpManager
import cn.lorvidex.confirmed.services.entity.shoes.Product
import cn.lorvidex.confirmed.services.repository.LocalRepository
import cn.lorvidex.confirmed.services.resource.R
import cn.lorvidex.confirmed.services.resource.binding.applyDesignToken
import cn.lorvidex.confirmed.services.resource.binding.getDesignTokenColor
import cn.lorvidex.confirmed.services.resource.databinding.ViewPosterGtPiecesBinding
import cn.lorvidex.confirmed.services.resource.databinding.ViewPosterMyShoesWallDividerBinding
import cn.lorvidex.confirmed.services.resource.databinding.ViewPosterMyShoesWallFooterBinding
import cn.lorvidex.confirmed.services.resource.databinding.ViewPosterMyShoesWallListBinding
import cn.lorvidex.confirmed.services.resource.databinding.ViewPosterMyShoesWallTitleBinding
import cn.lorvidex.confirmed.services.resource.databinding.ViewPosterPortraitBinding
import cn.lorvidex.confirmed.services.resource.databinding.ViewPosterSquareBinding
import cn.lorvidex.confirmed.services.resource.databinding.ViewPosterStorylineInviteCodeBinding
import cn.lorvidex.confirmed.services.resource.databinding.ViewPosterWinningScreenBinding
import cn.lorvidex.confirmed.services.resource.utils.QRCodeUtil
import cn.lorvidex.confirmed.services.resource.widget.GridLayoutItemDecoration
import cn.lorvidex.confirmed.services.skin.SkinManager
import cn.lorvidex.confirmed.services.ui.utils.setFontBold
import cn.lorvidex.confirmed.services.ui.widget.Drawables
import com.taltarex.lib.imageloader.support.ImageLoader
import com.blankj.utilcode.util.ImageUtils
import com.taltarex.lib.utils.ktx.dp2px
import com.taltarex.lib.utils.ktx.gone
import com.taltarex.lib.utils.ktx.show
import com.taltarex.lib.utils.screenshot.ScreenUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.ceil

/**
 * Holds no mutable state: every call inflates its own views and creates its own bitmaps.
 */
object PosterGenerator {
    /**
     * Capture width in dp. generateShareImage converts it to pixels with dp2px, so the output
     * width follows screen density.
     */
    private const val POSTER_WIDTH = 375f
    /**
     * Fixed height in dp returned by WinningPoster.height; no other poster type overrides the null
     * default.
     */
    private const val WINNING_POSTER_HEIGHT = 740f
    /**
     * Maximum grid columns, kept as a Float so that ceil(itemCount / SHOES_WALL_MAX_COLUMN)
     * divides in floating point; 7 items give ceil(1.4) = 2 rows.
     */
    private const val SHOES_WALL_MAX_COLUMN = 5f
    /**
     * Minimum shoes wall height in dp; a grid shorter than this is centred vertically inside it.
     */
    private const val SHOES_WALL_MIN_HEIGHT = 298f
    /**
     * Horizontal space in dp removed from the screen width before the rest is divided into five
     * cells.
     */
    private const val SHOES_LIST_HORIZONTAL_MARGIN = 60f

    /**
     * Design token resolved by getDesignTokenColor for the border drawn on each footer.
     */
    private const val SEPARATOR_TOKEN = "color/separator/fill/primary"

    /**
     * Delivers the finished bitmap through onResult. Nothing is called back when the fragment has
     * no context, or is not added or is detached at the moment of the check.
     */
    fun create(fragment: Fragment, poster: Poster, onResult: (Bitmap) -> Unit) {
        fragment.context?.let { context ->
            if (poster is MyShoesWallPoster) {
                // Checked once before launching; the work then runs in lifecycleScope, which is
                // cancelled when the fragment's lifecycle is destroyed.
                if (fragment.isAdded && !fragment.isDetached) {
                    generateShoesWallImage(context, poster, fragment, onResult)
                }
            } else {
                // The callback also reports whether a placeholder came back, and
                // generateShareImage uses that flag to pick the scale type.
                ImageLoader.getBitmap(
                    context,
                    poster.imageUrl,
                    -1
                ) { bitmap: Bitmap, isPlaceHolder: Boolean ->
                    if (fragment.isAdded && !fragment.isDetached) {
                        // Fragment state is checked again inside the callback, so a result that
                        // arrives after the fragment is removed is dropped.
                        onResult(generateShareImage(context, poster, bitmap, isPlaceHolder))
                    }
                }
            }
        }
    }

    /**
     * Produces four strips stacked top to bottom: header counts, product grid, divider and QR
     * footer.
     */
    private fun generateShoesWallImage(
        context: Context,
        poster: MyShoesWallPoster,
        fragment: Fragment,
        onResult: (Bitmap) -> Unit
    ) {
        fragment.lifecycleScope.launch {
            val screenWidth = ScreenUtils.getScreenWidth(context)
            val paddingSpace = context.dp2px(SHOES_LIST_HORIZONTAL_MARGIN)
            // Cell size in pixels. For a 1080 px screen at density 3, (1080 - 180) / 5 = 180 px
            // per cell.
            val underLineSize =
                ((screenWidth - paddingSpace) / SHOES_WALL_MAX_COLUMN).toInt()
            val shoesWallViewBinding =
                ViewPosterMyShoesWallListBinding.inflate(LayoutInflater.from(context))
            // With an empty list the RecyclerView gets no adapter, so shootRecyclerView returns
            // null and the 40x40 fallback below is used.
            if (poster.myShoesList.isNotEmpty()) {
                val column = poster.myShoesList.size.coerceAtMost(SHOES_WALL_MAX_COLUMN.toInt())
                // The layout manager and decoration configure the RecyclerView itself, but
                // shootRecyclerView positions cells on its own and reads only the adapter.
                val layoutManager = GridLayoutManager(context, column)
                shoesWallViewBinding.recyclerView.layoutManager = layoutManager
                val itemDecoration = GridLayoutItemDecoration(
                    column,
                    underLineSize.toFloat(),
                    screenWidth.toFloat(),
                    context.dp2px(SHOES_WALL_MIN_HEIGHT),
                    0F
                )
                shoesWallViewBinding.recyclerView.addItemDecoration(itemDecoration)
                // The adapter receives the cell size so that its view holders size the image to
                // it.
                val adapter = ShoesWallAdapter(context, poster.myShoesList, underLineSize)
                shoesWallViewBinding.recyclerView.adapter = adapter
            }

            val shoesWallTitleViewBinding =
                ViewPosterMyShoesWallTitleBinding.inflate(LayoutInflater.from(context))
            shoesWallTitleViewBinding.totalShoesNumber.text = poster.totalNumber.toString()
            // totalNumber comes from the poster, while this count is read from the locally stored
            // account shoes wall; the two come from separate sources.
            val myShoesNumber = LocalRepository().mAccountSpManager.shoesWall.size
            shoesWallTitleViewBinding.myShoesNumber.text = myShoesNumber.toString()
            val shoesWallDividerViewBinding =
                ViewPosterMyShoesWallDividerBinding.inflate(LayoutInflater.from(context))
            val shoesWallFooterViewBinding =
                ViewPosterMyShoesWallFooterBinding.inflate(LayoutInflater.from(context))
            val separatorColor = getDesignTokenColor(SEPARATOR_TOKEN)
            shoesWallFooterViewBinding.footerLayout.root.foreground =
                Drawables.getBorderDrawable(context, separatorColor)

            // Without a qrUrl the footer's QR image keeps whatever the layout defines.
            poster.qrUrl?.let {
                shoesWallFooterViewBinding.footerLayout.qrImage.setImageBitmap(
                    generateQrImageByUrl(it)
                )
            }

            // The fallback keeps drawMultiV supplied with a bitmap when there is no
            // ShoesWallAdapter to draw.
            val myShoesWallBitmap = (shootRecyclerView(shoesWallViewBinding.recyclerView, underLineSize)
                ?: Bitmap.createBitmap(40, 40, Bitmap.Config.RGB_565))

            // Title and footer heights are passed as null and left to ImageLoader, while the
            // divider height is forced to 30 dp.
            val shoesWallTitleBitmap = ImageLoader.getBitmapFromView(
                shoesWallTitleViewBinding.root,
                ScreenUtils.getScreenWidth(context),
                null
            )

            val shoesWallDividerBitmap = ImageLoader.getBitmapFromView(
                shoesWallDividerViewBinding.root,
                ScreenUtils.getScreenWidth(context),
                context.dp2px(30f).toInt()
            )

            val shoesWallFooterBitmap = ImageLoader.getBitmapFromView(
                shoesWallFooterViewBinding.root,
                ScreenUtils.getScreenWidth(context),
                null
            )

            // List order is the top-to-bottom order in the final image; drawMultiV uses the widest
            // strip as the image width.
            val shareImg = drawMultiV(
                listOf(
                    shoesWallTitleBitmap,
                    myShoesWallBitmap,
                    shoesWallDividerBitmap,
                    shoesWallFooterBitmap
                )
            )
            // Runs in lifecycleScope after the IO work of shootRecyclerView returns, so the
            // callback executes on the main dispatcher.
            onResult(shareImg)
        }
    }

    /**
     * Inflates and fills the layout for the concrete Poster type, then captures it at
     * POSTER_WIDTH. Any type not listed, including MyShoesWallPoster, reaches the else branch and
     * throws; create never passes a MyShoesWallPoster here.
     */
    internal fun generateShareImage(
        context: Context,
        poster: Poster,
        bitmap: Bitmap,
        isPlaceHolder: Boolean,
    ): Bitmap {
        val view = when (poster) {
            is SquarePoster -> {
                val binding = ViewPosterSquareBinding.inflate(LayoutInflater.from(context))
                binding.image.renderImage(bitmap, isPlaceHolder)
                binding.title.text = poster.title
                binding.title.maxLines = 2
                binding.label1.text = poster.label1
                // An empty label2 switches to a single-label style: label1 is shown in caps and
                // the divider line is hidden. label2 is then left as inflated.
                if (poster.label2.isEmpty()) {
                    binding.label1.isAllCaps = true
                    binding.line.gone()
                } else {
                    binding.label2.text = poster.label2
                    binding.label2.applyDesignToken(typography = poster.labelFont)
                    binding.line.show()
                }
                binding.title.applyDesignToken(typography = poster.titleFont)
                binding.title.setFontBold(poster.isYeezy)
                binding.label1.applyDesignToken(typography = poster.labelFont)
                // titleMaxWidth is in dp and sets the same pixel width on both title and label1.
                poster.titleMaxWidth?.toFloat()?.let {
                    binding.title.width = context.dp2px(it).toInt()
                    binding.label1.width = context.dp2px(it).toInt()
                }

                binding.gtLabel.initGtLabel(poster.isGt)

                val separatorColor = getDesignTokenColor(SEPARATOR_TOKEN)
                binding.footerLayout.root.foreground =
                    Drawables.getBorderDrawable(context, separatorColor)
                binding.root
            }

            is PortraitPoster -> {
                val binding = ViewPosterPortraitBinding.inflate(LayoutInflater.from(context))
                binding.image.renderImage(bitmap, isPlaceHolder)

                val separatorColor = getDesignTokenColor(SEPARATOR_TOKEN)
                binding.footerLayout.root.foreground =
                    Drawables.getBorderDrawable(context, separatorColor)

                // PortraitPoster sets no text: it uses only the image and the optional QR code.
                poster.qrUrl?.let {
                    binding.footerLayout.qrImage.setImageBitmap(generateQrImageByUrl(it))
                }

                binding.root
            }

            is WinningPoster -> {
                val binding = ViewPosterWinningScreenBinding.inflate(
                    LayoutInflater.from(
                        context
                    )
                )
                binding.productName.text = poster.title
                // isYeezy selects the yzy typography token over the en one for the product name.
                binding.productName.applyDesignToken(typography = if (poster.isYeezy) "font/yzy/label5" else "font/en/label5")

                binding.gtLabel.initGtLabel(poster.isGt)

                val constraintLayout =
                    binding.productImage.layoutParams as ConstraintLayout.LayoutParams
                // Immersive mode makes the product image a full-height, center-cropped background
                // and shows the mask. Otherwise the layout's own height and top margin stay in
                // place.
                if (poster.showImmersiveImg) {
                    binding.productImage.scaleType = ImageView.ScaleType.CENTER_CROP
                    constraintLayout.height = ConstraintLayout.LayoutParams.MATCH_PARENT
                    constraintLayout.topMargin = 0
                }

                binding.mask.visibility = if (poster.showImmersiveImg) View.VISIBLE else View.GONE

                val separatorColor = getDesignTokenColor(SEPARATOR_TOKEN)
                binding.footer.root.foreground =
                    Drawables.getBorderDrawable(context, separatorColor)
                binding.confirmedImg.setImageResource(poster.titleImg)
                // A local drawable resource takes priority. The loaded bitmap is used only when
                // imageResource is null, and isPlaceHolder is ignored for this poster.
                poster.imageResource?.let { binding.productImage.setImageResource(it) } ?: run {
                    binding.productImage.setImageBitmap(bitmap)
                }
                binding.root
            }

            is GTPiecesPoster -> {
                val binding = ViewPosterGtPiecesBinding.inflate(LayoutInflater.from(context))
                // Three columns over the six fixed slots of GTPiecesAdapter give two rows.
                binding.listSize.layoutManager =
                    GridLayoutManager(binding.root.context, 3)
                binding.listSize.adapter = GTPiecesAdapter(poster.quantity)
                // needQuantity is 6 - quantity. Holding 4 pieces shows the count string with "2";
                // holding 6 or more shows the finished string.
                binding.textSold.text = if (poster.needQuantity <= 0) {
                    binding.root.context.getString(R.string.golden_ticket_fragments_collect_finish)
                } else {
                    binding.root.context.getString(
                        R.string.golden_ticket_fragments_worse_count,
                        poster.needQuantity.toString()
                    )
                }

                val separatorColor = getDesignTokenColor(SEPARATOR_TOKEN)
                binding.footer.root.foreground =
                    Drawables.getBorderDrawable(context, separatorColor)
                binding.root
            }

            is StorylineInviteCodePoster -> {
                val binding =
                    ViewPosterStorylineInviteCodeBinding.inflate(LayoutInflater.from(context))
                // title receives the invite code and inviteCodeText receives the label, as
                // assigned here.
                binding.icon.renderImage(bitmap, isPlaceHolder)
                binding.title.text = poster.inviteCode
                binding.inviteCodeText.text = poster.label
                binding.root
            }

            else -> throw Exception("Unsupported type")
        }
        // Height is converted only when the poster defines one, so only WinningPoster is captured
        // at a fixed 740 dp; the others pass null.
        return ImageLoader.getBitmapFromView(
            view,
            context.dp2px(POSTER_WIDTH).toInt(),
            poster.height?.let { context.dp2px(it).toInt() }
        )
    }

    /**
     * Needs at least one bitmap, since bitmaps[0] is read first. Narrower strips are left-aligned.
     * Strips of heights 300, 894, 90 and 200 give a total height of 1484, with tops at 0, 300,
     * 1194 and 1284.
     */
    internal fun drawMultiV(bitmaps: List<Bitmap>): Bitmap {
        var width: Int = bitmaps[0].width //初始化拼接图片的宽高
        var height: Int = bitmaps[0].height
        for (i in 1 until bitmaps.size) { //拼接图片的宽：取所有图片中的宽度最大值；拼接图片的高：将所有图片的高度累加
            if (width < bitmaps[i].width) {
                width = (bitmaps[i].width)
            }
            height += bitmaps[i].height
        }
        val result =
            Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565) //依据拼接图片的宽高生成结果图片
        val canvas = Canvas(result) //生成画布
        val paint = Paint()
        paint.isDither = true
        canvas.drawBitmap(bitmaps[0], 0F, 0F, paint) //先画第一张图片
        var top = 0
        for (i in 1 until bitmaps.size) {
            // top is the sum of the heights of all earlier bitmaps, which makes it the top edge
            // of bitmap i.
            top += bitmaps[i - 1].height
            //画后面的图片，left为0表示和第一张图片左对齐，top为之前所有图片的高度和，此处可根据自己需求改为居中等方式
            canvas.drawBitmap(bitmaps[i], 0F, top.toFloat(), paint)
        }
        return result
    }

    /**
     * Draws each adapter item into its own bitmap, then composes a screen-wide grid of up to five
     * cells per row, centred both ways within at least SHOES_WALL_MIN_HEIGHT. Returns null when
     * the adapter is not a ShoesWallAdapter. Runs on the IO dispatcher because onBindViewSync
     * fetches each image synchronously.
     */
    internal suspend fun shootRecyclerView(
        view: RecyclerView,
        itemSize: Int,
    ): Bitmap? =
        withContext(Dispatchers.IO) {
            (view.adapter as? ShoesWallAdapter)?.let { adapter ->

                val itemCount = adapter.itemCount

                // maxMemory is expressed in kilobytes here, so cacheSize is one eighth of the heap
                // limit in KB.
                val maxMemory = (Runtime.getRuntime().maxMemory() / 1024).toInt()
                //使用最大可用内存值的1/8作为缓存的大小。
                val cacheSize = maxMemory / 8

                val bitmapCache = LruCache<String, Bitmap>(cacheSize)
                // Each item gets a fresh view holder created with the RecyclerView as parent. It
                // is bound synchronously, measured and laid out at itemSize by itemSize, then
                // drawn over the wall yellow.
                repeat(itemCount) { index ->
                    val holder = adapter.createViewHolder(view, adapter.getItemViewType(index))
                    adapter.onBindViewSync(holder, index)
                    holder.itemView.measure(
                        View.MeasureSpec.makeMeasureSpec(
                            itemSize,
                            View.MeasureSpec.EXACTLY
                        ),
                        View.MeasureSpec.makeMeasureSpec(
                            itemSize,
                            View.MeasureSpec.EXACTLY
                        )
                    )
                    //指定 viewHolder 具体大小
                    holder.itemView.layout(
                        0, 0,
                        holder.itemView.measuredWidth,
                        holder.itemView.measuredHeight
                    )
                    //得到 recyclerView.getAdapter 当前的 item 对应的 view ,即holder.itemView 的 Bitmap
                    val bitmap: Bitmap = Bitmap.createBitmap(
                        holder.itemView.measuredWidth, holder.itemView.measuredHeight,
                        Bitmap.Config.RGB_565
                    )
                    val canvas = Canvas(bitmap)
                    canvas.drawColor(
                        ContextCompat.getColor(
                            view.context,
                            R.color.my_shoes_wall_yellow
                        )
                    )
                    holder.itemView.draw(canvas)
                    // The key is the item index as a string; the drawing loop below reads each
                    // bitmap back under the same key.
                    bitmapCache.put(index.toString(), bitmap)
                }

                // 定义一个固定的最小高度值
                val minHeight = view.context.dp2px(SHOES_WALL_MIN_HEIGHT)
                // 否则取实际高度值
                val totalHeight = ceil(itemCount / SHOES_WALL_MAX_COLUMN) * itemSize
                val realHeight = if (totalHeight < minHeight) {
                    minHeight
                } else totalHeight
                // 初始化长截图画布
                val screenWidth = ScreenUtils.getScreenWidth(view.context)
                val wallBitmap = Bitmap.createBitmap(
                    screenWidth,
                    realHeight.toInt(), Bitmap.Config.RGB_565
                )

                val wallCanvas = Canvas(wallBitmap)
                //图片背景颜色
                wallCanvas.drawColor(
                    ContextCompat.getColor(
                        view.context,
                        R.color.my_shoes_wall_yellow
                    )
                )
                //实际绘制 item 的 view对应的 bitmap
                val paint = Paint()
                // A row is at most five cells wide. With 3 items of 180 px on a 1080 px screen,
                // the grid's left edge is (1080 - 540) / 2 = 270.
                val maxSpanCount = SHOES_WALL_MAX_COLUMN.toInt().coerceAtMost(itemCount)
                // Top offset that centres the block of rows: 894 / 2 - (2 / 2) * 180 = 267,
                // leaving 267 px above and below the 360 px block.
                val staticHeight = (realHeight / 2) - (ceil(itemCount / SHOES_WALL_MAX_COLUMN) / 2) * itemSize
                // The column is index % 5 and the row is index / 5 using integer division, so
                // index 6 lands in column 1 of row 1.
                repeat(itemCount) { index ->
                    wallCanvas.drawBitmap(
                        bitmapCache.get(index.toString()),
                        ((screenWidth - maxSpanCount * itemSize) / 2 + (index % SHOES_WALL_MAX_COLUMN * itemSize)).toInt()
                            .toFloat(),
                        (itemSize * (index / SHOES_WALL_MAX_COLUMN.toInt()) + staticHeight).toInt()
                            .toFloat(),
                        paint
                    )
                }
                wallBitmap
            }
        }

    /**
     * Encodes url into a QR bitmap with the bundled logo drawable. The result is nullable, and
     * callers hand it straight to setImageBitmap.
     */
    internal fun generateQrImageByUrl(url: String): Bitmap? {
        return QRCodeUtil.createQRCodeBitmap(
            url,
            ImageUtils.getBitmap(R.drawable.ic_vec_qr_code_logo)
        )
    }

    /**
     * Placeholder images are centred without scaling; real images are center-cropped to fill the
     * view.
     */
    private fun ImageView.renderImage(bitmap: Bitmap, isPlaceHolder: Boolean) {
        scaleType = if (isPlaceHolder) ImageView.ScaleType.CENTER else ImageView.ScaleType.CENTER_CROP
        setImageBitmap(bitmap)
    }

    /**
     * Shows the GT label only when enabled, choosing the Chinese drawable when AppSpManager
     * reports isChinese. When disabled the view is hidden and its image is left unchanged.
     */
    private fun ImageView.initGtLabel(enable: Boolean) {
        if (enable) {
            setImageResource(
                if (AppSpManager.instance
                        .isChinese
                ) R.drawable.size_panel_gt_label_zh else R.drawable.size_panel_gt_label
            )
        }
        visibility = if (enable) View.VISIBLE else View.GONE
    }

    /**
     * create loads imageUrl for every poster except the shoes wall. height is in dp and defaults
     * to null, which leaves the capture height to ImageLoader.
     */
    interface Poster {
        val imageUrl: String?
        val height: Float?
            get() = null
    }

    /**
     * An empty label2 selects the single-label style. titleFont and labelFont are typography
     * tokens, and titleMaxWidth is in dp.
     */
    data class SquarePoster(
        override val imageUrl: String,
        val title: String,
        val label1: String,
        val label2: String,
        val isYeezy: Boolean,
        val titleFont: String? = null,
        val labelFont: String? = null,
        val isGt: Boolean = false,
        val titleMaxWidth: Int? = null
    ) : Poster

    data class PortraitPoster(override val imageUrl: String, val qrUrl: String? = null) :
        Poster

    /**
     * imageResource, when set, replaces the downloaded image; titleImg is the drawable put into
     * confirmedImg.
     */
    data class WinningPoster(
        override val imageUrl: String,
        val title: String,
        val showImmersiveImg: Boolean = false,
        val isYeezy: Boolean = false,
        val isGt: Boolean = false,
        val imageResource: Int? = null,
        val titleImg: Int = R.drawable.ic_you_are_confirmed
    ) : Poster {
        override val height get() = WINNING_POSTER_HEIGHT
    }

    data class GTPiecesPoster(
        val quantity: Int,
        override val imageUrl: String? = null
    ) : Poster {
        /**
         * Pieces still missing out of six; this is zero or negative once quantity reaches six.
         */
        val needQuantity: Int
            get() = 6 - quantity
    }

    data class StorylineInviteCodePoster(
        override val imageUrl: String,
        val inviteCode: String,
        val label: String
    ) : Poster

    /**
     * Rendered only by generateShoesWallImage: myShoesList supplies the grid cells and totalNumber
     * the header count.
     */
    data class MyShoesWallPoster(
        override val imageUrl: String,
        val totalNumber: Int,
        val qrUrl: String? = null,
        val myShoesList: List<Product>
    ) : Poster

    class ShoesWallAdapter(
        private val context: Context,
        private val shoesList: List<Product>,
        private val itemSize: Int
    ) :
        RecyclerView.Adapter<ShoesWallAdapter.ShoesWallViewHolder>() {

        override fun getItemCount(): Int {
            return shoesList.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShoesWallViewHolder {
            return ShoesWallViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_share_my_shoes_wall,
                    parent,
                    false
                )
            )
        }

        /**
         * Left empty: images are bound only through onBindViewSync, which shootRecyclerView calls
         * directly.
         */
        override fun onBindViewHolder(holder: ShoesWallViewHolder, position: Int) {}

        /**
         * Blocks while ImageLoader fetches the product image at itemSize, so shootRecyclerView
         * calls it from the IO dispatcher.
         */
        fun onBindViewSync(holder: ShoesWallViewHolder, position: Int) {
            val product = shoesList[position]
            holder.imageView.setImageBitmap(
                ImageLoader.getBitmap(
                    context,
                    product?.image?.url,
                    itemSize
                )
            )
        }

        inner class ShoesWallViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
            val imageView: ImageView

            /**
             * Sets the image to itemSize on both sides by editing its existing layout params,
             * before the item view is measured.
             */
            init {
                imageView =
                    itemView.findViewById<View>(R.id.shoes_image) as ImageView
                val layoutParams = imageView.layoutParams
                layoutParams.width = itemSize
                layoutParams.height = itemSize
            }
        }
    }

    /**
     * Always six slots. The first hasGtPiecesCount positions show a collected piece, and the rest
     * show an unchecked piece tinted with a skin colour.
     */
    class GTPiecesAdapter(private val hasGtPiecesCount: Int) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int {
            return 6
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val imageView = ImageView(parent.context)
            imageView.layoutParams =
                RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    imageView.context.dp2px(80f).toInt()
                ).apply {
                    // Each slot is 80 dp tall with a 32 dp bottom margin, and its width fills the
                    // grid column.
                    bottomMargin = parent.context.dp2px(32f).toInt()
                }

            return object : RecyclerView.ViewHolder(imageView) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as? ImageView)?.apply {
                // With hasGtPiecesCount = 4, positions 0 to 3 show collected pieces and positions
                // 4 and 5 show unchecked ones.
                if (position < hasGtPiecesCount) {
                    setImageResource(R.drawable.ic_golden_ticket_piece)
                } else {
                    setImageResource(R.drawable.ic_vec_golden_ticket_piece_unchecked)
                    // The tint is set only in this branch, so collected pieces keep their
                    // drawable's own colours.
                    imageTintList =
                        ColorStateList.valueOf(SkinManager.getColor("color/icon/fill/withoutProtection"))
                }
            }
        }
    }
}
