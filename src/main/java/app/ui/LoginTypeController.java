/*
 * Adapts the host's presenter to a lifecycle-style interface by storing a login type on each call:
 * start sets Torlanix, resume Facebook, stop ThirdParty and pause None. The label is the current
 * type's name. Each state query compares codes, so enabled means Facebook, running means
 * ThirdParty and visible means Torlanix.
 */
package app.ui;

public final class LoginTypeController implements ConfigObjectB {
    private LoginHostActivity owner;

    LoginTypeController(LoginHostActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void start() {
        owner.presenter.setLoginType(LoginType.Torlanix);
    }

    @Override
    public final void resume() {
        owner.presenter.setLoginType(LoginType.Facebook);
    }

    @Override
    public final void stop() {
        owner.presenter.setLoginType(LoginType.ThirdParty);
    }

    @Override
    public final void pause() {
        owner.presenter.setLoginType(LoginType.None);
    }

    @Override
    public final String getLabel() {
        return owner.presenter.getLoginType().name();
    }

    @Override
    public final boolean isEnabledState() {
        return owner.presenter.getLoginType().code == LoginType.Facebook.code;
    }

    @Override
    public final boolean isRunningState() {
        return owner.presenter.getLoginType().code == LoginType.ThirdParty.code;
    }

    @Override
    public final boolean isVisibleState() {
        return owner.presenter.getLoginType().code == LoginType.Torlanix.code;
    }
}
