package com.telnebex.motorsport.bean;

/**
 * 产品网络实体类
 */
public class ProductBean {
}
