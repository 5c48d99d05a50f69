package com.telnebex.motorsport.bean.mine;

public class MineBadgedBean {
}
