package com.telnebex.motorsport.bean.community;

public class CommunityCommentListBean {
}
