/*
 * Declares no fields or methods, so instances carry no data of their own.
 */
package com.telnebex.motorsport.bean.bussiness;

public class ReserveCustomersBean {
}
