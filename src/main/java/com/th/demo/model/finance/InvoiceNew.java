/*
 * Declares no fields or behavior beyond a public no-argument constructor.
 */
package com.th.demo.model.finance;

/**
 * 描述：发票（新）
 */
public class InvoiceNew {

	public InvoiceNew() {
	}
}
