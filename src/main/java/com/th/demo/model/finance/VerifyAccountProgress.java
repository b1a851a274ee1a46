/*
 * Extends the inherited account-check record with one free-text progress value, stored and
 * returned unchanged.
 */
package com.th.demo.model.finance;

/**
 * 描述：对账进度（对账、开票、回款）
 */
public class VerifyAccountProgress extends VerifyAccount {
	//进度：对账/开票/回款
	private String	progress;

	public VerifyAccountProgress() {
	}

	public String getProgress() {
		return progress;
	}

	public void setProgress(String progress) {
		this.progress = progress;
	}
}
