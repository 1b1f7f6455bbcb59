/*
 * Shows the driver's latest order message and latest service message as two summary rows, and
 * opens the full list of either on tap. initData posts the username to the message service.
 * MessageResponseCallback then stores the parsed NewsResult in newsData and calls
 * refreshMessageViews, which appends to orderMessages and serviceMessages and fills the rows from
 * their first entries. The click listeners read those same lists. The fragment also takes
 * NewsMessage events from the event bus.
 */
package com.quavalia.digangchedriver.news.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.news.model.NewsMessage;
import com.quavalia.digangchedriver.news.model.NewsResult;
import com.quavalia.digangchedriver.news.model.OrderNews;
import com.quavalia.digangchedriver.news.model.SystemNews;
import com.quavalia.digangchedriver.system.base.BaseApplication;
import com.quavalia.digangchedriver.system.base.BaseFragment;
import com.quavalia.digangchedriver.system.http.HttpHelper;
import com.quavalia.digangchedriver.system.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class NewsFragment extends BaseFragment {

  private RelativeLayout serviceLayout, orderLayout;
  private TextView orderTitle, orderTime, orderContent;
  private RelativeLayout orderStateLayout;
  private TextView orderStateTitle, orderStateTime, orderStateContent;
  private TextView serviceTime, serviceContent;

  private EventBus eventBus;

  /**
   * These are package-visible so the callback and click listeners can share them; they hold the
   * messages shown as summaries and passed to the list screen.
   */
  ArrayList<OrderNews> orderMessages = new ArrayList<>();
  ArrayList<SystemNews> serviceMessages = new ArrayList<>();
  NewsResult newsData;

  @Override
  protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_news, container, false);
    // Registering here pairs with the unregister in onDestroy; without it the @Subscriber method
    // below never receives events.
    eventBus = EventBus.getDefault();
    eventBus.register(this);
    return view;
  }

  @Override
  protected void initData() {
    loadMessages();
  }

  private void loadMessages() {
    // No request is sent when there is no driver helper or its username is empty, so the rows keep
    // their layout defaults.
    if (null != BaseApplication.driverHelper && !TextUtils.isEmpty(BaseApplication.driverHelper.getUsername())) {
      HashMap<String, String> values = new HashMap<>();
      String url = "http://203.0.113.11/index.php/Mobile/Service/api?service=message";
      values.put("username", BaseApplication.driverHelper.getUsername());
      HttpHelper.getHttpUtils(getActivity()).sendPostRequest(url, values, new MessageResponseCallback(this));
    }
  }

  /**
   * Called from MessageResponseCallback after newsData is set, and relies on initViews having
   * bound the text views. Entry 0 of each list supplies its row's summary.
   */
  final void refreshMessageViews() {
    if (newsData != null) {
      orderMessages.addAll(newsData.getOld_ordermsg());
      if (orderMessages.size() > 0) {
        orderTime.setVisibility(View.VISIBLE);
        // Times arrive as second counts held as strings. Multiplying by 1000 gives the
        // milliseconds Date expects, so 1500000000 becomes 1500000000000. A non-numeric value
        // makes Long.valueOf throw NumberFormatException.
        long time = Long.valueOf(orderMessages.get(0).getTime()) * 1000;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = dateFormat.format(new Date(time));
        // The formatted date string goes through StringUtils.caculateTime, together with the
        // activity, before it is displayed.
        orderTime.setText(StringUtils.caculateTime(date, getActivity()));
        orderContent.setText(orderMessages.get(0).getContent());
      } else {
        // With no order messages, placeholder text is shown and the time view is hidden.
        orderContent.setText("暂无新订单");
        orderTime.setVisibility(View.GONE);
      }
      serviceMessages.addAll(newsData.getService_msg());
      if (serviceMessages.size() > 0) {
        serviceContent.setText(serviceMessages.get(0).getContent());
        if (!TextUtils.isEmpty(serviceMessages.get(0).getTime() + "")) {
          // This uses the same seconds-to-milliseconds conversion as the order time.
          long time = Long.valueOf(serviceMessages.get(0).getTime()) * 1000;
          SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
          String date = dateFormat.format(new Date(time));
          serviceTime.setText(StringUtils.caculateTime(date, getActivity()));
        }
      } else {
        // With no service messages, the time is blanked and placeholder text is shown instead.
        serviceTime.setText("");
        serviceContent.setText("暂无新消息");
      }
    }
  }

  @Override
  protected void initViews(View fragmentRootView) {
    serviceLayout = (RelativeLayout) fragmentRootView.findViewById(R.id.news_rLayout_system_notify);
    orderLayout = (RelativeLayout) fragmentRootView.findViewById(R.id.news_rLayout_order_form_notify);
    orderTitle = (TextView) fragmentRootView.findViewById(R.id.news_order_form_notify_txt_title);
    orderTime = (TextView) fragmentRootView.findViewById(R.id.news_order_form_notify_txt_time);
    orderContent = (TextView) fragmentRootView.findViewById(R.id.news_order_form_notify_txt_content);// 最新订单内容

    orderStateLayout = (RelativeLayout) fragmentRootView.findViewById(R.id.news_rLayout_order_state_notify);
    orderStateTitle = (TextView) fragmentRootView.findViewById(R.id.news_order_form_notify_txt_title_state);
    orderStateTime = (TextView) fragmentRootView.findViewById(R.id.news_order_notify_txt_time_state);
    orderStateContent = (TextView) fragmentRootView.findViewById(R.id.news_order_notify_txt_content_state);

    serviceTime = (TextView) fragmentRootView.findViewById(R.id.news_system_notify_txt_time);
    serviceContent = (TextView) fragmentRootView.findViewById(R.id.news_system_notify_txt_content);

  }

  @Override
  protected void initListener() {

    // Each listener keeps this fragment and reads its message lists at click time.
    orderLayout.setOnClickListener(new OrderListClickListener(this));

    serviceLayout.setOnClickListener(new ServiceListClickListener(this));
  }

  @Override
  protected void onSwipeRight() {
  }

  @Override
  protected void onSwipeLeft() {
  }

  /**
   * Receives NewsMessage events posted with the tag "MainActivity" and overwrites the order row.
   * The time becomes the current moment, and the title and content are replaced only when the
   * event's values are non-empty. A null event is ignored.
   */
  @Subscriber(tag = "MainActivity")
  public void getEventBusData(NewsMessage nm) {
    if (null != nm) {
      orderTime.setText(StringUtils.formatTime(System.currentTimeMillis(), "yyyy年MM月dd日 HH:mm"));
      if (!TextUtils.isEmpty(nm.getTitle())) {
        orderTitle.setText(nm.getTitle());
      }
      if (!TextUtils.isEmpty(nm.getContent())) {
        orderContent.setText(nm.getContent());
      }
      if(!TextUtils.isEmpty(nm.getMessage())){
        
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // eventBus is set only in createView, so the null check covers a fragment destroyed before its
    // view was created.
    if (null != eventBus) {
      eventBus.unregister(this);
    }
    // Calls stop on the HTTP helper for this activity, the same helper that loadMessages sent its
    // request through.
    HttpHelper.getHttpUtils(getActivity()).stop();
  }
}
