/*
 * Builds the community tab: a tab strip over a view pager whose five child fragments are created
 * lazily, and three header buttons that open the add-friend, posting and search screens. initView
 * sizes the status-bar spacer and keeps every page alive. setUserVisibleHint then fills the pager
 * once, the first time the fragment becomes visible, guarded by isCreate.
 */
package com.telnebex.motorsport.custom_ui.community

import androidx.fragment.app.Fragment

import com.telnebex.base.ui.BaseFragment
import com.telnebex.base.util.StatusBarHelper
import com.telnebex.motorsport.R
import com.telnebex.motorsport.custom_ui.community.add_friend.AddFriendsActivity
import com.telnebex.motorsport.custom_ui.community.posting.PostingActivity
import com.telnebex.motorsport.util.ext.clickWithTrigger

import kotlinx.android.synthetic.main.fragment_community.*

import java.util.ArrayList

class CommunityFragment : BaseFragment() {
    /**
     * Tab labels matched by index to the fragments list; the size of this array also sets the
     * off-screen page limit.
     */
    private val titles = arrayOf("热门", "动态", "好友", "话题","同城")
    private var fragments: ArrayList<Fragment> = ArrayList()
    /**
     * Set after the first fill so that later visibility changes do not add a second set of
     * fragments to the pager.
     */
    private var isCreate = false
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            if (!isCreate) {
                fragments.add(OtherCommunityTypeFragment.newInstance(1))
                fragments.add(OtherCommunityTypeFragment.newInstance(2))
                fragments.add(OtherCommunityTypeFragment.newInstance(3))
                fragments.add(TownTalkFragment())
                fragments.add(OtherCommunityTypeFragment.newInstance(4))
                // setViewPager pairs titles[i] with fragments[i], so the add order above decides
                // which page sits under which label.
                tabLayout.setViewPager(viewPager, titles, activity, fragments)
                isCreate = true
            }
        }
    }

    override fun getLayout(): Int = R.layout.fragment_community

    override fun initData() {

    }

    override fun initView() {
        StatusBarHelper.setStatusBarViewHeight(
            context,
            statusBar,
            StatusBarHelper.getStatusBarHeight(context) // 获取Statusbar高度
        )
        // Keeping all five pages in memory means switching tabs does not recreate the child
        // fragments.
        viewPager.offscreenPageLimit = titles.size
    }

    override fun initListener() {
        ivAdd.clickWithTrigger {
            startAct(AddFriendsActivity::class.java)
        }
        ivRelease.clickWithTrigger {
            startAct(PostingActivity::class.java)
        }
        etSearch.clickWithTrigger {
            startAct(SearchCommunityActivity::class.java)
        }
    }

}
