/*
 * Display contract a member-info view implements: show the user name and the VIP member data.
 */
package app.ui;

import com.torlanix.data.model.memberzone.VipMemberDataRoot;

public abstract interface MemberInfoView
{
  public abstract void setUserName(String userName);
  
  public abstract void showMemberData(VipMemberDataRoot memberData);
}
