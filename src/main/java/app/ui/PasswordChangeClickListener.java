/*
 * Handles a tap on the password-change button. It runs the owner's onPrimaryAction, then validates
 * the input. Only when validation passes does it build request 638 from the two text fields and a
 * fixed shop id and send it through the fragment.
 */
package app.ui;

import android.view.View;

import com.foxykeep.datadroid.requestmanager.Request;

final class PasswordChangeClickListener
  implements View.OnClickListener
{
  private ChangePasswordFragment owner;
  
  PasswordChangeClickListener(ChangePasswordFragment fragment)
  {
    this.owner = fragment;
  }
  
  @Override
  public final void onClick(View view)
  {
    this.owner.onPrimaryAction();
    // onPrimaryAction runs on every click; when validation fails, nothing is read or sent.
    if (ChangePasswordFragment.validateInput(this.owner))
    {
      String oldPassword = this.owner.confirmInput.editText.getText().toString().toString();
      String newPassword = this.owner.passwordInput.editText.getText().toString().toString();
      ChangePasswordFragment fragment = this.owner;
      Request request = new Request(638);
      // With the memory cache enabled, the request manager may keep this request's result in
      // memory.
      request.setMemoryCacheEnabled(true);
      request.put("oldPassword", oldPassword);
      request.put("newPassword", newPassword);
      request.put("shopId", "2255");
      fragment.sendRequest(request);
    }
  }
}
