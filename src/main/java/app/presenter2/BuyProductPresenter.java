/*
 * Purchase presenter that routes view requests to MicroLessonService: order creation, product
 * lookup and the balance check before buying. Each request has its own callback, which reports
 * back through the public view field. showTextTip and showTextError show a loading dialog before
 * their request. buyProduct does not, though BuyMicroLessonCallback2 hides one when its reply
 * arrives.
 */
package app.presenter2;

import android.content.Context;

import com.alvodex.stu.model.BuyMicroLessonProduct;

import app.api.course.MicroLessonService;
import app.core.speech.BasePresenter;
import app.presenter.TextCallback;
import app.ui.contract.PurchaseView;

public class BuyProductPresenter extends BasePresenter implements TextCallback {
  public PurchaseView view;
  public MicroLessonService model;

  public BuyProductPresenter(PurchaseView view) {
    this.view = view;
    model = new MicroLessonService();
  }

  /**
   * Creates a micro-lesson order for the given payment way.
   */
  @Override public void showTextTip(String paymentWay) {
    view.showLoadingDialog("");
    model.createMicroLessonOrder(paymentWay, new CreateOrderCallback4(this));
  }

  @Override public void showTextError(String product) {
    view.showLoadingDialog("");
    model.fetchMicrolessonProduct(product, new BuyProductCallback2(this));
  }

  public void buyProduct(int index, BuyMicroLessonProduct product) {
    model.fetchTotalBalance(new BuyMicroLessonCallback2(this, index, product));
  }

    /**
     * The three static context accessors all return the same inherited context field.
     */
    static Context getActivityContext(BuyProductPresenter p) {
        return p.context;
    }

    static Context getAppContext(BuyProductPresenter p) {
        return p.context;
    }

    static Context getContext(BuyProductPresenter p) {
        return p.context;
    }

    static PurchaseView getView(BuyProductPresenter p) {
        return p.view;
    }
}
