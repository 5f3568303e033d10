/*
 * Builds a titled input row from an inflated layout holding a plain field, a password field, a
 * delete icon, an error line, a right icon and an underline, configured once from XML attributes
 * in init. Exactly one of the two fields is shown, and both feed the same text watcher and touch
 * listener in this class, which toggle the delete and right icons as text appears or empties. A
 * tap on the plain field's right drawable either opens a modal dropdown or invokes the icon click
 * listener. The dropdown is anchored to the underline, sized by updatePopupHeight and filled from
 * the list given to setList. Picking a row reports its position through the click callback and
 * copies the row's text into the plain field.
 */
package com.obrora.uikit.edittext

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListPopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import edithelper.ChoiceAdapter
import edithelper.EditFocusListener
import com.obrora.uikit.R
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ScreenUtils
import util.ThemeResources

/*输入框*/
class CustomEditLayout(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs),
    AdapterView.OnItemClickListener, View.OnTouchListener, TextWatcher {
    companion object {
        const val DEFAULT_INT = 0
    }

    /**
     * Modal list popup created in init, where its adapter, anchor and item listener are set; later
     * code changes only its height and input mode.
     */
    val popupWindow: ListPopupWindow

    /**
     * Assumed row height in dp; updatePopupHeight multiplies it by the row count to decide whether
     * the list fits below the anchor.
     */
    private val itemHeight = 50F
    private val titleView: TextView
    val editText: EditText
    val passwordEditText: PasswordEditText
    internal val deleteIcon: ImageView
    private val errorView: TextView
    val rightIcon: ImageView
    private val underscoreView: View
    private val adapter: ChoiceAdapter
    /**
     * Set by either right-icon setter; init reads it only once, to decide the delete icon margin
     * and the field padding.
     */
    private var hasRightIcon = false
    /**
     * When true, every place that would show or hide the right icon uses GONE instead, so the icon
     * takes no space.
     */
    var hideRightIcon = false
    internal var showDeleteIcon = true

    /**
     * 是否显示密码输入框
     */
    var _isShowPasswordEditText = false
    /**
     * Same list the adapter shows; it is null until setList, and a null or empty list keeps the
     * dropdown from opening.
     */
    private var dataList: List<String>? = null
    private var clickCallback: ((position: Int) -> Unit)? = null
    /**
     * When true, onTouch declines every finger-up, so neither the dropdown nor the icon listener
     * runs.
     */
    var touchDisabled: Boolean = false
    private var iconClickListener: (() -> Unit)? = null
    private val useDropdown: Boolean

    init {
        LayoutInflater.from(context).inflate(R.layout.custom_edit_layout, this)
        // Every attribute read must stay above the recycle call further down, since a recycled
        // TypedArray cannot be read.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.inputTextView)
        popupWindow = ListPopupWindow(context)
        titleView = findViewById(R.id.tv_title)
        editText = findViewById(R.id.et_input)
        passwordEditText = findViewById(R.id.et_password_input)
        deleteIcon = findViewById(R.id.iv_delete)
        errorView = findViewById(R.id.tv_error_text)
        rightIcon = findViewById(R.id.iv_right_icon)
        underscoreView = findViewById(R.id.view_underscore)
        adapter = ChoiceAdapter(context)
        popupWindow.setOnItemClickListener(this)
        popupWindow.setAdapter(adapter)
        // Anchoring to the underline places the popup below the row, and updatePopupHeight
        // measures free space from this anchor.
        popupWindow.anchorView = underscoreView
        popupWindow.isModal = true
        editText.setOnTouchListener(this)
        editText.addTextChangedListener(this)
        editText.onFocusChangeListener = EditFocusListener(this)
        passwordEditText.setOnTouchListener(this)
        passwordEditText.addTextChangedListener(this)
        passwordEditText.onFocusChangeListener = EditFocusListener(this)

        // Clears whichever field is shown.
        deleteIcon.setOnClickListener { setText("") }

        // Hint text and its color go to both fields so the one shown has them; the color defaults
        // to the theme's hint color attribute.
        if (!TextUtils.isEmpty(ta.getString(R.styleable.inputTextView_textHint))) {
            val hintColor = ThemeResources.resolveColor(context, R.attr.app_skin_hint_text_color)
            editText.hint = ta.getString(R.styleable.inputTextView_textHint)
            editText.setHintTextColor(
                ta.getColor(
                    R.styleable.inputTextView_textHintColor,
                    hintColor
                )
            )
            passwordEditText.hint = ta.getString(R.styleable.inputTextView_textHint)
            passwordEditText.setHintTextColor(
                ta.getColor(
                    R.styleable.inputTextView_textHintColor,
                    hintColor
                )
            )
        }

        // A resource id of 0 means the attribute is absent. This must run before the padding check
        // below, because setEditRightIcon sets hasRightIcon.
        if (ta.getResourceId(R.styleable.inputTextView_rightDrawable, 0) != 0) {
            setEditRightIcon(ta.getResourceId(R.styleable.inputTextView_rightDrawable, 0))
        }

        _isShowPasswordEditText = ta.getBoolean(R.styleable.inputTextView_showPassWordEditText, false)
        showDeleteIcon = ta.getBoolean(R.styleable.inputTextView_showImageDelete, true)
        useDropdown = ta.getBoolean(R.styleable.inputTextView_useDropdown, false)

        val titleText = ta.getString(R.styleable.inputTextView_textTitle)
        if (!TextUtils.isEmpty(titleText)) {
            // getDimension returns pixels, so the size is applied in COMPLEX_UNIT_PX; the default
            // is 15sp converted to pixels.
            titleView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                ta.getDimension(
                    R.styleable.inputTextView_textTitleSize,
                    SizeUtils.sp2px(15f).toFloat()
                )
            )
            titleView.visibility = View.VISIBLE
            titleView.text = titleText
        }
        ta.recycle()

        // With no right icon and no password field, the delete icon gets a 50 px end margin and
        // the plain field gets 80 px of right padding, raw pixels rather than dp. Icons set later
        // through setEditRightIconDrawable do not undo this.
        if (!hasRightIcon && !_isShowPasswordEditText) {
            val deleteIconSlop = 50
            val etInputPadLeft = 80
            val params = deleteIcon.layoutParams as ConstraintLayout.LayoutParams
            params.setMarginEnd(deleteIconSlop)
            deleteIcon.layoutParams = params
            editText.setPadding(0, 0, etInputPadLeft, 0)
        }

        // Exactly one field is visible. inputText and setText choose their field by the same
        // flag.
        if (_isShowPasswordEditText) {
            passwordEditText.visibility = View.VISIBLE
            editText.visibility = View.GONE
            // the hidden twin keeps no state: a page's two fields share these ids, and its empty text would be restored over the other's
            editText.isSaveEnabled = false
        } else {
            passwordEditText.visibility = View.GONE
            editText.visibility = View.VISIBLE
            passwordEditText.isSaveEnabled = false

        }
    }

    private fun setEditRightIcon(drawableId: Int) {
        hasRightIcon = true
        // The drawable goes into the right compound slot, index 2, which is the slot onTouch
        // inspects.
        val rightIcon = context.getDrawable(drawableId)
        editText.setCompoundDrawablesWithIntrinsicBounds(null, null, rightIcon, null)
    }

    /**
     * Free height is the screen height minus the anchor's screen top minus its height. With a 2000
     * px screen, anchor top 1200 and height 2, that is 798. Twenty rows of 150 px (50 dp at
     * density 3) need 3000, so the popup is fixed at 798, while five rows need 750 and wrap their
     * content.
     */
    fun updatePopupHeight() {
        val anchor = popupWindow.anchorView
        if (anchor != null) {
            dataList.apply {
                if (!this.isNullOrEmpty()) {
                    val location = IntArray(2)
                    anchor.getLocationOnScreen(location)
                    val y = location[1]
                    val popupWindowHeight = ScreenUtils.getScreenHeight()
                    val topHalfHeight = popupWindowHeight - y - anchor.height

                    val length = this.size
                    val maxPopupHeight = SizeUtils.dp2px(this@CustomEditLayout.itemHeight)

                    val shouldSetFixHeight = length * maxPopupHeight > topHalfHeight
                    if (shouldSetFixHeight) {
                        popupWindow.height = topHalfHeight
                    } else {
                        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                } else {
                    popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
        }
        // Set even when there is no anchor or the list is empty.
        popupWindow.inputMethodMode = ListPopupWindow.INPUT_METHOD_NEEDED
    }


    fun setIconClickListener(callBack: () -> Unit) {
        this.iconClickListener = callBack
    }


    /**
     * The right icon stays visible unless hideRightIcon is set, but it is disabled, so its click
     * listener does not fire while the error shows.
     */
    fun showError(text: String) {
        rightIcon.visibility = if (!hideRightIcon) {
            View.VISIBLE
        } else {
            View.GONE
        }
        rightIcon.isEnabled = false
        errorView.visibility = View.VISIBLE
        errorView.text = text
    }

    /**
     * Undoes showError by hiding the message and re-enabling the right icon.
     */
    fun clearError() {
        errorView.text = ""
        errorView.visibility = View.GONE
        rightIcon.visibility = if (!hideRightIcon) {
            View.VISIBLE
        } else {
            View.GONE
        }
        rightIcon.isEnabled = true
    }

    /**
     * Reads whichever field is visible and trims it, so "  ab " gives "ab" and an empty field
     * gives an empty string.
     */
    val inputText: String
        get() = if (_isShowPasswordEditText) {
            if (!passwordEditText.text.isNullOrEmpty()) {
                passwordEditText.text.toString().trim()
            } else ""
        } else {
            if (editText.text.isNotEmpty()) {
                editText.text.toString().trim()
            } else ""
        }

    fun setRightImageClickListener(listener: OnClickListener) {
        rightIcon.setOnClickListener(listener)
    }


    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The callback runs before the field is updated, so it still sees the previous text; the
        // row's text then goes into the plain field.
        clickCallback?.invoke(position)
        editText.setText(dataList?.get(position))
        popupWindow.dismiss()
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, before: Int) {
    }

    /**
     * Shared by both fields. Empty text hides the delete icon and makes the right icon INVISIBLE,
     * which keeps its space, or GONE. Non-empty text shows the delete icon only when
     * showDeleteIcon is set and leaves the right icon unchanged.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s.isNullOrEmpty()) {
            deleteIcon.visibility = View.GONE
            rightIcon.visibility = if (!hideRightIcon) {
                View.INVISIBLE
            } else {
                View.GONE
            }
        } else {
            if (showDeleteIcon) {
                deleteIcon.visibility = View.VISIBLE

            } else {
                deleteIcon.visibility = View.GONE
            }
        }
    }

    /**
     * Returning false lets the field handle the touch normally, for example to place the cursor;
     * only finger-up events are examined.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_UP) {
            if (touchDisabled) {
                return false
            }
            val editTextView = v as EditText
            val drawableRight = editTextView.compoundDrawables[2]
            // Without a right compound drawable the tap is left to the field.
            if (drawableRight == null) {
                return false
            }
            val scale = 60
            // The hit zone is the drawable width plus 60 px from the right edge. With a 900 px
            // field and a 60 px drawable, taps at x of 780 or more count.
            if (event.x >= (editTextView.width - editTextView.compoundDrawables[2].bounds.width()) - scale) {
                //use dropdown enabled
                if (!dataList.isNullOrEmpty() and useDropdown) {
                    //hide keyboard
                    val inputMethod = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethod.hideSoftInputFromWindow(windowToken, 0)
                    // show popup window on main thread
                    val duration = 100L
                    // updatePopupHeight runs inside the 100 ms delayed post, so the height is
                    // measured at show time, after the keyboard was asked to hide.
                    Handler(Looper.getMainLooper()).postDelayed({
                        updatePopupHeight()
                        popupWindow.show()
                    }, duration)
                    // Consuming the event keeps the field from handling this tap.
                    return true
                }

                //click righticon custom drawable and callback invoke
                if (iconClickListener != null) {
                    iconClickListener?.invoke()
                    return true
                }
            }
        }
        return false
    }

    fun setClickCallback(callback: (position: Int) -> Unit) {
        clickCallback = callback
    }

    /**
     * Both this listener and the remove listener are stored on the adapter, which decides when to
     * call them.
     */
    fun setDataChangedListener(listener: ((List<String>) -> Unit)) {
        adapter.dataChangedListener = listener
    }

    /**
     * Sets hasRightIcon after init has already chosen the margins and padding, so the layout
     * spacing does not change.
     */
    fun setEditRightIconDrawable(drawable: Drawable) {
        hasRightIcon = true
        editText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
    }

    val editTextView: EditText
        get() = editText

    val passwordView: PasswordEditText
        get() = passwordEditText

    val titleTextView: TextView
        get() = titleView

    val viewUnderscore: View
        get() = underscoreView

    /** The hint and the typed text as properties, for the device-name screens' click handlers. */
    var hintText: String
        /**
         * These JVM names differ from getHintText and setHintText, whose signatures the property
         * accessors would otherwise duplicate; the same holds for text and setText.
         */
        @JvmName("hintTextValue") get() = getHintText()
        @JvmName("hintTextAssign") set(value) = setHintText(value)

    var text: String?
        @JvmName("textValue") get() = inputText
        @JvmName("textAssign") set(value) = setText(value)

    /**
     * Hint access covers only the plain field; the password field keeps the hint it got from XML.
     */
    fun getHintText(): String {
        return editText.hint.toString()
    }

    fun setHintText(hint: String) {
        editText.hint = hint
    }

    /**
     * Replaces all of the plain field's input filters with one length filter, so any earlier
     * filters are dropped.
     */
    fun setInputLimit(inputLimit: Int) {
        val filters: Array<InputFilter> = arrayOf(InputFilter.LengthFilter(inputLimit)
        )
        editText.filters = filters
    }

    /**
     * The list is kept for the touch check and for onItemClick, and the same object is given to
     * the adapter before the refresh.
     */
    fun setList(list: List<String>) {
        dataList = list
        adapter.dataList = list
        adapter.notifyDataSetChanged()
    }

    /**
     * Works like setInputLimit, but for the password field.
     */
    fun setPasswordLimit(inputLimit: Int) {
        val filters: Array<InputFilter> = arrayOf(InputFilter.LengthFilter(inputLimit)
        )
        passwordEditText.filters = filters
    }

    fun setRemoveListener(listener: ((position: Int) -> Unit)) {
        adapter.removeListener = listener
    }

    /**
     * Writes to the visible field, so the shared text watcher updates the icons as it does for
     * typed text.
     */
    fun setText(text: String?) {
        if (_isShowPasswordEditText) {
            passwordEditText.setText(text)
        } else {
            editText.setText(text)
        }
    }
}
