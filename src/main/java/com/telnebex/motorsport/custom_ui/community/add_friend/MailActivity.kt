/*
 * Shows which phone contacts are registered users so they can be added as friends. Once
 * READ_CONTACTS is granted, every phone entry is read into ContactsList, the numbers are joined
 * and sent to the presenter, and the presenter's reply arrives in getFriendsList, which copies
 * each matching contact's name into localName. The search box then filters the stored friendsList
 * by that local name. Tapping add sends a friend request, and its result in addSuccess marks that
 * row as a friend.
 */
package com.telnebex.motorsport.custom_ui.community.add_friend

import android.Manifest
import android.annotation.SuppressLint
import android.database.Cursor
import android.provider.ContactsContract
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.jude.easyrecyclerview.decoration.DividerDecoration
import com.loper7.layout.TitleBar
import com.luck.picture.lib.permissions.RxPermissions
import com.luck.picture.lib.tools.ToastUtils
import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.base.util.DisplayUtil
import com.telnebex.base.util.StringUtil
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.ContactsBean
import com.telnebex.motorsport.bean.community.RecommentFriendsBean
import com.telnebex.motorsport.custom_presenter.community.RecommendFriendsCollection
import com.telnebex.motorsport.custom_ui.community.add_friend.adapter.MailFriendsAdapter
import com.telnebex.motorsport.util.ext.toast
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class MailActivity : BaseMvpActivity<RecommendFriendsCollection.View, RecommendFriendsCollection.Presenter>(), RecommendFriendsCollection.View {

    lateinit var adapter: MailFriendsAdapter
    /**
     * Full, unfiltered result from the last getFriendsList call; the search filter always rebuilds
     * the view from this, never from the adapter's current rows.
     */
    private var friendsList = mutableListOf<RecommentFriendsBean>()
    /**
     * Every phone entry read by readContacts, in cursor order; it is only appended to, never
     * cleared, and getFriendsList matches against it.
     */
    private var ContactsList = mutableListOf<ContactsBean>()
    /**
     * Kept as a field so onDestroy can close it as well as readContacts.
     */
    var cursor: Cursor? = null
    lateinit var sb: StringBuilder

    override fun initPresenter(): RecommendFriendsCollection.Presenter {
        return RecommendFriendsCollection.Presenter()
    }

    override fun initData() {

    }

    override fun initView() {
        easyRecyclerView.addItemDecoration(
            DividerDecoration(
                ContextCompat.getColor(context, R.color.list_line),
                DisplayUtil.dip2px(context, 0.8f), DisplayUtil.dip2px(context, 15f), DisplayUtil.dip2px(context, 15f)
            )
        )
        adapter = MailFriendsAdapter(context)
        easyRecyclerView.adapter = adapter
        initPermissions()

    }

    override fun getContentViewId(): Int {
        return R.layout.activity_mail
    }


    override fun initListener() {

        findViewById<EditText>(R.id.etSearch).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                var input = s.toString()
                var tagList = mutableListOf<RecommentFriendsBean>()
                // Non-empty text keeps only friends whose localName contains the text as a
                // case-sensitive substring, so typing "An" keeps "Anna" but not "anna". Clearing
                // the box restores the full list and moves focus to the title bar.
                if (input != "") {
                    adapter.clear()
                    friendsList.filterTo(tagList as MutableCollection<RecommentFriendsBean>) {
                        it.localName.contains(input)
                    }
                    adapter.addAll(tagList)
                } else {
                    adapter.clear()
                    adapter.addAll(friendsList)
                    findViewById<TitleBar>(R.id.titleBar).requestFocus()
                }
            }

        })

        adapter.setMyClick(object : MailFriendsAdapter.myClick {
            override fun addFriend(pos: Int) {
                // pos indexes the adapter's current rows, which may be a filtered subset. A
                // request is sent only while is_friend is 0, and the same position is passed on so
                // addSuccess can update that row.
                adapter.allData[pos].run {
                    if (is_friend == 0) {
                        presenter.friendAdd(adapter.allData[pos].user_sn, pos)
                    }
                }
            }
        })

        adapter.setOnItemClickListener {

        }
    }

    @SuppressLint("CheckResult")
    private fun initPermissions() {
        val rxPermission = RxPermissions(activity as FragmentActivity)
        // If the permission is denied, the screen shows a toast and closes, so nothing is loaded.
        rxPermission.requestEach(Manifest.permission.READ_CONTACTS)
            .subscribe {
                if (it.granted) {
                    // No scheduler is set, so readContacts runs synchronously on the thread that
                    // delivers the permission result. The list is emitted once, without
                    // onComplete.
                    Observable.create(ObservableOnSubscribe<List<ContactsBean>> {
                        readContacts()
                        it.onNext(ContactsList)
                    }).subscribe(object : Observer<List<ContactsBean>> {

                        override fun onNext(contactsList: List<ContactsBean>) {
                            // Joins every number with commas and drops the trailing one: numbers
                            // "111" and "222" give "111,222", and no contacts give an empty
                            // string.
                            sb = StringBuilder()
                            contactsList.forEach {
                                sb.append(it.number).append(",")
                            }
                            presenter.friendList(2, 1, sb.toString().removeSuffix(","))
                        }

                        override fun onSubscribe(d: Disposable) {
                        }

                        override fun onError(e: Throwable) {
                        }

                        override fun onComplete() {
                        }
                    })
                } else {
                    toast("获取通讯录权限失败，请去权限中心打开通讯录权限")
                    finish()
                }
            }
    }

    fun readContacts() {
        try {
            cursor =
                    contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null)
            if (cursor != null) {
                // Each row of the phone table is one number, so a contact with two numbers yields
                // two ContactsBean entries.
                while (cursor!!.moveToNext()) {
                    //获取联系人姓名
                    val displayName =
                            cursor!!.getString(cursor!!.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
                    // 获取联系人电话号码
                    val number = cursor!!.getString(cursor!!.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                    val bean = ContactsBean()
                    bean.name = displayName
                    bean.number = number
                    // The stored number is the StringUtil.replaceAll result, which replaces the
                    // raw value set just above. getFriendsList compares this stored form with
                    // mobile by exact equality.
                    bean.number = StringUtil.replaceAll(number, " ")
                    ContactsList.add(bean)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        cursor?.close()
        cursor = null
    }

    override fun getFriendsList(list: MutableList<RecommentFriendsBean>?) {

        adapter.clear()
        // Expects a non-null list. For each recommended user, the first contact whose stored
        // number equals mobile supplies localName; users without a match keep the localName they
        // arrived with.
        list!!.indices.forEach { i ->
            var tagList = mutableListOf<ContactsBean>()
            ContactsList.filterTo(tagList) {
                it.number == list[i].mobile
            }
            if (tagList.isNotEmpty()) {
                list[i].localName = tagList[0].name
            }
        }
        // Stored so the search filter can rebuild the view from the complete set.
        friendsList = list
        adapter.addAll(list)
    }

    override fun addSuccess(code: Int, message: String?, position: Int) {
        // Only code 200 sets is_friend to 1 and redraws the row, so later taps on that row send
        // nothing. Any other code shows the server message.
        if (code == 200) {
            adapter.allData[position].run {
                is_friend = 1
            }
            adapter.notifyItemChanged(position)
        } else {
            ToastUtils.s(context, message)
        }
    }


}
