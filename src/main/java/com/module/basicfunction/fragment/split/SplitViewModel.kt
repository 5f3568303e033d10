/*
 * Keeps the selected split mode, 0 to 2, as three LiveData flags of which setMode raises exactly
 * one, and reports each user change through modeEvent. The click handlers ignore a click on the
 * current mode, so only a real change reaches modeEvent. mode starts at 1 while all flags start
 * false, so no flag is raised until setMode runs.
 */
package com.module.basicfunction.fragment.split

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.event.ValueHolder

class SplitViewModel() : ViewModel() {
    private val zeroModeFlag = lazy { MutableLiveData<Boolean>(false) }
    private val oneModeFlag = lazy { MutableLiveData<Boolean>(false) }
    private val twoModeFlag = lazy { MutableLiveData<Boolean>(false) }

    val modeEvent by lazy { MutableLiveData<ValueHolder<Int>>() }
    val orientation by lazy { MutableLiveData<Boolean>(false) }

    var mode = 1
        private set

    fun onClickZero(childrenView: View) {
        if (this.mode != 0) {
            this.setMode(0)
            // Posted after setMode, so the event carries the new mode: for example, a click on
            // zero while in mode 1 posts 0.
            this.modeEvent.value = ValueHolder(this.mode)
        }
    }

    fun onClickOne(childrenView: View) {
        if (this.mode != 1) {
            this.setMode(1)
            this.modeEvent.value = ValueHolder(this.mode)
        }
    }

    fun onClickTwo(childrenView: View) {
        if (this.mode != 2) {
            this.setMode(2)
            this.modeEvent.value = ValueHolder(this.mode)
        }
    }


    /**
     * Switches to the given mode, raising only its flag.
     * @param w the mode, 0 to 2
     */
    fun setMode(w:Int) {
        // A value outside 0..2 matches no branch, so the flags keep their old state but mode is
        // still stored.
        when(w) {
            0-> {
                this.getZeroModeFlag().value = true
                this.getOneModeFlag().value = false
                this.getTwoModeFlag().value = false
            }
            1-> {
                this.getZeroModeFlag().value = false
                this.getOneModeFlag().value = true
                this.getTwoModeFlag().value = false
            }
            2-> {
                this.getZeroModeFlag().value = false
                this.getOneModeFlag().value = false
                this.getTwoModeFlag().value = true
            }
        }
        this.mode = w
    }

    fun getZeroModeFlag(): MutableLiveData<Boolean> {
        return this.zeroModeFlag.value
    }

    fun getOneModeFlag(): MutableLiveData<Boolean> {
        return this.oneModeFlag.value
    }

    fun getTwoModeFlag(): MutableLiveData<Boolean> {
        return this.twoModeFlag.value
    }


}
