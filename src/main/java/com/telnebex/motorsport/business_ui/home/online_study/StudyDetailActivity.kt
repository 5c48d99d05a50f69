/*
 * Shows the text of one study material. initData takes the id and title from the launching intent.
 * initView requests the content for that id and sets the title, and getData puts the returned
 * content into tvContent.
 */
package com.telnebex.motorsport.business_ui.home.online_study

import android.widget.TextView
import com.loper7.layout.TitleBar
import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.motorsport.R
import com.telnebex.motorsport.business_presenter.StudyDetailCollection

class StudyDetailActivity : BaseMvpActivity<StudyDetailCollection.View, StudyDetailCollection.Presenter>(),
    StudyDetailCollection.View {


    override fun initPresenter(): StudyDetailCollection.Presenter = StudyDetailCollection.Presenter()

    /**
     * Stays 0 when the intent carries no Int "id" extra.
     */
    var id = 0
    var title: String? = ""
    override fun initData() {
        id = intent.getIntExtra("id", 0)
        title = intent.getStringExtra("title")
    }

    override fun initView() {
        // Needs id to have been read by initData already.
        presenter.materialContent(id)

        findViewById<TitleBar>(R.id.titleBar).setTitleText(title)
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_study_detail
    }

    override fun initListener() {
    }

    override fun getData(code: Int, message: String?, content: String?) {
        // A null content leaves the text empty.
        findViewById<TextView>(R.id.tvContent).text = content
    }


}
