/*
 * Holds one remembered login account (id, password and head-image path), filled through a
 * constructor or the setters. Equality and hashing use only the account id, so two entries with
 * the same id but different passwords or paths count as the same account in list lookups and hash
 * sets.
 */
package com.alibaba.wireless.manager.model;

public class LoginHistoryAccountModel {

	private String mAccountId;
	private String mAccountPassword;
	private String mAccountHeadPath;

	public LoginHistoryAccountModel() {
	}

	public LoginHistoryAccountModel(String accountId) {
		mAccountId = accountId;
	}

	public LoginHistoryAccountModel(String accountId, String password,
			String accountHeadPath) {
		mAccountId = accountId;
		mAccountPassword = password;
		mAccountHeadPath = accountHeadPath;
	}

	public String getAccountId() {
		return mAccountId;
	}

	public String getAccountPassword() {
		return mAccountPassword;
	}

	public String getAccountHeadPath() {
		return mAccountHeadPath;
	}

	public void setAccountId(String accountId) {
		mAccountId = accountId;
	}

	public void setAccountPassword(String password) {
		mAccountPassword = password;
	}

	public void setAccountHeadPath(String path) {
		mAccountHeadPath = path;
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof LoginHistoryAccountModel) {
			String accountId = ((LoginHistoryAccountModel) o).mAccountId;
			// When the argument's id is null the result is false; when only this id is null,
			// comparing the argument's id against it also gives false.
			if( accountId == null )
				return false;
			
			return accountId.equals(mAccountId);
		}
		return false;
	}
	
	@Override
	public int hashCode() {
		// A null id hashes to 0, and only the id feeds the hash, which keeps it consistent with
		// equals.
		return mAccountId == null ? 0 : mAccountId.hashCode();
	}

}
