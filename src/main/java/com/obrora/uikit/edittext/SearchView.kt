package com.obrora.uikit.edittext

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.obrora.uikit.R
import com.obrora.uikit.databinding.SearchViewBinding

class SearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: SearchViewBinding

    init {
        // Inflated without attaching so the layout root can be added by hand and then handed to
        // bind(), which expects that root view.
        val view = LayoutInflater.from(context).inflate(R.layout.search_view, this, false)
        addView(view)

        binding = SearchViewBinding.bind(view)

        // Lấy thuộc tính từ XML
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SearchView)
        val hintText = typedArray.getString(R.styleable.SearchView_hintText)
        // 0 stands for "attribute not set", so a fully transparent hint colour (also 0) cannot be
        // applied from XML and the layout's own hint colour stays.
        val hintTextColor = typedArray.getColor(R.styleable.SearchView_hintTextColor, 0)
        val searchIcon = typedArray.getDrawable(R.styleable.SearchView_searchIcon)
        val deleteIcon = typedArray.getDrawable(R.styleable.SearchView_deleteIcon)
        // All attributes are read before recycling; the TypedArray must not be touched afterwards.
        typedArray.recycle()

        // Thiết lập hint text và màu sắc
        hintText?.let { binding.etInput.setHint(it) }
        if (hintTextColor != 0) binding.etInput.setHintTextColor(hintTextColor)

        // Cập nhật icon nếu có
        searchIcon?.let { binding.ivSearch.setImageDrawable(it) }
        deleteIcon?.let { binding.ivDelete.setImageDrawable(it) }

        // Xử lý sự kiện xóa text
        binding.ivDelete.setOnClickListener {
            // Clearing fires the text watcher below, which then hides the delete icon.
            binding.etInput.text?.clear()
        }

        // Lắng nghe sự kiện thay đổi text
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // The delete icon shows only when the text holds a non-whitespace character; text of
            // only spaces hides it, like empty text.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val query = s?.toString()
                if (!query.isNullOrBlank()) {
                    binding.ivDelete.visibility = VISIBLE
                } else {
                    binding.ivDelete.visibility = GONE
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Xử lý sự kiện nhấn Enter
        binding.etInput.setOnEditorActionListener { _, _, _ ->
            val query = binding.etInput.text.toString().trim()
            if (query.isNotBlank()) {
            }
            true
        }

        // Lắng nghe sự kiện focus
        binding.etInput.onFocusChangeListener = View.OnFocusChangeListener { _, _ -> }
    }

    // API để cập nhật hint text
    fun setHint(hint: String) {
        binding.etInput.hint = hint
    }

    // API để cập nhật icon
    fun setSearchIcon(icon: Drawable) {
        binding.ivSearch.setImageDrawable(icon)
    }

    // API để cập nhật icon
    fun setDeleteIcon(icon: Drawable) {
        binding.ivDelete.setImageDrawable(icon)
    }

    // Interface lắng nghe sự kiện tìm kiếm
    fun setOnQueryTextListener(listener: OnQueryTextListener) {
    }

    interface OnQueryTextListener {
    }
}
