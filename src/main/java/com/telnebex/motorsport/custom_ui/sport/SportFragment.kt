/*
 * Fragment that only supplies the fragment_sport layout; its listener, data and view hooks are
 * empty, and the visibility hint simply defers to the base class.
 */
package com.telnebex.motorsport.custom_ui.sport

import com.telnebex.base.ui.BaseFragment
import com.telnebex.motorsport.R

class SportFragment : BaseFragment() {
    var flag = false

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }

    override fun initListener() {
    }

    override fun getLayout(): Int {
        return R.layout.fragment_sport
    }

    override fun initData() {
    }

    override fun initView() {
    }
}
