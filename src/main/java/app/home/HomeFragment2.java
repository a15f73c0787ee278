/*
 * Presenter that receives Retrofit by injection when built and holds a view holder, set through
 * setPresenter, until the view detaches.
 */
package app.home;

import com.syrovik.app.App;

import retrofit2.Retrofit;

import base.BasePresenter;

public class HomeFragment2 extends BasePresenter {

  Retrofit retrofit;

  private BaseViewHolder presenter;

  public HomeFragment2() {
    App.getAppComponent().inject(this);
  }

  @Override
  public void detachView() {
    super.detachView();
    presenter = null;
  }

  public void setPresenter(BaseViewHolder presenter) {
    this.presenter = presenter;
  }
}
