/*
 * Drives a home-screen widget that lists up to ten football matches, either for a configured
 * competition or for today's matches, and keeps refreshing itself through alarms. In onReceive,
 * the self-scheduled UPDATE action starts a fetch service. When a service later reports that it
 * finished or failed, the widget is redrawn or the update is retried with a doubling back-off.
 * populateWidget reads the widget's competition id and type from the "widget_live" preferences,
 * builds RemoteViews from the services' static match lists and works out the next delay, which
 * scheduleWidgetUpdate turns into one AlarmManager alarm per widget. The static fields firstRun,
 * failSleepTime and the pending-intent map are shared by every widget instance.
 */
package nl.vi.widget;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.AndroidHttpClient;
import android.os.AsyncTask;
import android.view.View;
import android.widget.RemoteViews;

import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.TimeZone;

import nl.vi.R;
import nl.vi.adapter.MatchAdapter;
import nl.vi.model.Competition;
import nl.vi.model.Match;
import nl.vi.service.FetchMatchesService;
import nl.vi.service.FetchTodaysMatchesService;
import nl.vi.util.Debug;
import nl.vi.util.LocalServer;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;

public class LiveWidgetProvider extends AppWidgetProvider {
  private static final String TAG = "VIWidget";

  /**
   * Stays true until scheduleWidgetUpdate first runs in this process. While it is true, an empty
   * match list means the data has not arrived yet, so the loading view is shown and an immediate
   * update is scheduled.
   */
  private static boolean firstRun = true;
  /**
   * The retry delay after a failed fetch. It starts at one minute, doubles after each failure up
   * to one hour and returns to one minute on success. It is one value for all widgets, so failures
   * for one widget lengthen the retry delay for another.
   */
  private static long failSleepTime = 1000L * 60;

  /**
   * Maps each widget id to the PendingIntent last given to AlarmManager, so cancelUpdates can
   * cancel it. It is held in memory only.
   */
  private static HashMap<Integer, PendingIntent> updateOperationIntents = new HashMap<>();

  public void onReceive(Context context, Intent intent) {
    if (AppWidgetManager.ACTION_APPWIDGET_DELETED.equals(intent.getAction())) {
      int appWidgetId = intent.getExtras().getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
      if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
        this.onDeleted(context, new int[]{
            appWidgetId
        });
      }
    } else if (intent.getAction().equals("nl.vi.widget.live.UPDATE")) {
      // Update
      int appWidgetId = intent.getIntExtra("appwidget_id", -1);
      // The alarm intent built in scheduleWidgetUpdate carries these three extras. A widget
      // without stored config schedules -1 values, and those end up here with the base class and
      // start no fetch.
      if (appWidgetId == -1) {
        super.onReceive(context, intent);
        return;
      }
      int compId = intent.getIntExtra("compid", -1);
      if (compId == -1) {
        super.onReceive(context, intent);
        return;
      }
      int compType = intent.getIntExtra("comptype", -1);
      if (compType == -1) {
        super.onReceive(context, intent);
        return;
      }

      // A compId of -100 selects today's matches, and that service needs only the widget id.
      if (compId == -100) {
        // Todays matches
        Intent i = new Intent(context, FetchTodaysMatchesService.class);
        i.putExtra("appwidget_id", appWidgetId);
        context.startService(i);
      } else {
        Intent i = new Intent(context, FetchMatchesService.class);
        i.putExtra("compid", compId);
        // compType is stored as an ordinal of Competition.CompetitionType. ROUND becomes "round"
        // and every other ordinal becomes "season".
        i.putExtra("comptype", compType == Competition.CompetitionType.ROUND.ordinal() ? "round" : "season");
        i.putExtra("appwidget_id", appWidgetId);
        context.startService(i);
      }
    } else if (intent.getAction().equals("nl.vi.BC_LOADING_STOP_MATCHES") || intent.getAction().equals("nl.vi.BC_LOADING_STOP_MATCHES_LIVE") ||
        intent.getAction().equals("nl.vi.BC_UNABLE_TO_CONNECT_MATCHES") || intent.getAction().equals("nl.vi.BC_UNABLE_TO_CONNECT_MATCHES_LIVE")) {
      // The two LOADING_STOP actions count as success and the two UNABLE_TO_CONNECT actions count
      // as failure.
      boolean succesfullyUpdated = false;
      if (intent.getAction().equals("nl.vi.BC_LOADING_STOP_MATCHES") || intent.getAction().equals("nl.vi.BC_LOADING_STOP_MATCHES_LIVE")) {
        succesfullyUpdated = true;
      }

      int appWidgetId = intent.getIntExtra("appwidget_id", -1);
      if (appWidgetId == -1) {
        super.onReceive(context, intent);
        return;
      }
      if (succesfullyUpdated) {
        // A success resets the back-off to one minute before the redraw, and the redraw schedules
        // its own next update.
        failSleepTime = 1000L * 60;
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        populateWidget(context, appWidgetManager, appWidgetId, false);
      } else {
        // Unsuccesfully updated
        SharedPreferences prefs = context.getSharedPreferences("widget_live", Context.MODE_PRIVATE);
        int compId = prefs.getInt("widget_live_comp_id" + appWidgetId, -1);
        int compType = prefs.getInt("widget_live_comp_type" + appWidgetId, -1);

        // The retry uses the current delay and then doubles it. Consecutive failures therefore
        // wait 1, 2, 4, 8, 16, 32, 60, 60 minutes, because 64 is capped at 60.
        scheduleWidgetUpdate(context, appWidgetId, compId, compType, failSleepTime, false);

        failSleepTime = Math.min(failSleepTime * 2, 1000L * 60 * 60);
      }
    } else {
      super.onReceive(context, intent);
    }
  }

  @Override
  public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
    // The widgets are drawn from whatever match lists the services already hold. populateWidget
    // then schedules the alarm that triggers a fetch.
    for (int appWidgetId : appWidgetIds) {
      Debug.print(TAG, "onUpdate()");
      populateWidget(context, appWidgetManager, appWidgetId, false);
    }
  }

  @Override
  public void onDeleted(Context context, int[] appWidgetIds) {
    SharedPreferences prefs = context.getSharedPreferences("widget_live", Context.MODE_PRIVATE);
    for (int widgetId : appWidgetIds) {
      // Both per-widget keys are removed and each edit is committed synchronously.
      prefs.edit().remove("widget_live_comp_id" + widgetId).commit();
      prefs.edit().remove("widget_live_comp_type" + widgetId).commit();

      // This stops a pending alarm from sending UPDATE broadcasts for a widget that no longer
      // exists.
      cancelUpdates(context, widgetId);
    }
  }

  @Override
  public void onEnabled(Context context) {
  }

  /**
   * Only an alarm whose PendingIntent was recorded in the map by this process is cancelled.
   */
  public static void cancelUpdates(Context context, int appWidgetId) {
    if (context != null && updateOperationIntents != null) {
      AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
      PendingIntent updatePendingIntent = updateOperationIntents.get(appWidgetId);
      if (updatePendingIntent != null) {
        alarmManager.cancel(updatePendingIntent);
      }
    }
  }

  /**
   * The firstRun parameter is forced to true while the static flag is still set, so passing false
   * has an effect only after the first schedule.
   */
  public static void populateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId, boolean firstRun) {
    if (LiveWidgetProvider.firstRun) {
      firstRun = true;
    }

    if (appWidgetManager == null) {
      Debug.print(TAG, "appWidgetManager null! Widget id:", appWidgetId);
    } else {
      RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_live);
      // Old rows are cleared because the rows are re-added on every redraw.
      remoteViews.removeAllViews(R.id.contentContainer);

      initConfigButton(context, appWidgetId, remoteViews);

      SharedPreferences prefs = context.getSharedPreferences("widget_live", Context.MODE_PRIVATE);
      int compId = prefs.getInt("widget_live_comp_id" + appWidgetId, -1);

      // With no competition stored, the empty view is shown and no alarm is scheduled. The widget
      // waits for configuration.
      if (-1 == compId) {
        // no config yet
        remoteViews.setViewVisibility(R.id.loading, View.GONE);
        remoteViews.setViewVisibility(android.R.id.empty, View.VISIBLE);
      } else {
        int compType = prefs.getInt("widget_live_comp_type" + appWidgetId, -1);
        if (-1 != compType) {
          ArrayList<Match> matches = null;
          boolean live = false;
          if (compId == -100) {
            remoteViews.setTextViewText(R.id.title, context.getString(R.string.today));

            // The shared static list is cloned so that sorting does not reorder the service's own
            // list. Live matches come first in the sorted order.
            matches = (ArrayList<Match>) FetchTodaysMatchesService.getTodaysMatches().clone();
            Collections.sort(matches, new WidgetMatchComparator());
            for (Match m : matches) {
              if (m.getStatus() == Match.Status.LIVE) {
                live = true;
                break;
              }
            }
          } else {
            // Live matches come first. Scheduled and then finished matches are appended only while
            // the list holds fewer than ten. For example, 3 live and 12 scheduled give 15 entries,
            // no finished matches, and only the first 10 are shown.
            matches = (ArrayList<Match>) FetchMatchesService.getMatches(Match.Status.LIVE, compId).clone();
            if (matches.size() > 0) {
              live = true;
            }
            if (matches.size() < 10) {
              matches.addAll(FetchMatchesService.getMatches(Match.Status.SCHEDULED, compId));
            }
            if (matches.size() < 10) {
              matches.addAll(FetchMatchesService.getMatches(Match.Status.FINISHED, compId));
            }

            if (live) {
              remoteViews.setTextViewText(R.id.title, context.getString(R.string.live));
            } else {
              remoteViews.setTextViewText(R.id.title, context.getString(R.string.schedule));
            }
          }

          // The base delay is 30 seconds while any match is live and 10 minutes otherwise. Later
          // steps may shorten it.
          long sleepTime = live ? 1000L * 30 : 1000L * 60 * 10;
          boolean earlyWakeUp = false;

          if (matches.size() == 0) {
            // Only before the first schedule does an empty list count as "not loaded yet". A delay
            // of 0 makes the alarm fire right away and start the fetch.
            if (firstRun) {
              remoteViews.setViewVisibility(R.id.loading, View.VISIBLE);
              remoteViews.setViewVisibility(android.R.id.empty, View.GONE);
              // update asap
              sleepTime = 0;
            } else {
              remoteViews.setViewVisibility(R.id.loading, View.GONE);
              remoteViews.setViewVisibility(android.R.id.empty, View.VISIBLE);
            }
          } else {
            remoteViews.setViewVisibility(R.id.loading, View.GONE);
            remoteViews.setViewVisibility(android.R.id.empty, View.GONE);

            // Each row may shorten sleepTime, and the shortened value carries over to the next
            // match in the loop.
            for (int i = 0; i < matches.size() && i < 10; i++) {
              Match match = matches.get(i);
              sleepTime = populateMatchRow(context, appWidgetId, compId, compType, sleepTime, match, remoteViews);

              // Wake up early for a scheduled match that starts before the next update
              Date matchDate = match.getDatetime();
              // A scheduled match that kicks off before the next update shortens the delay to the
              // time until kickoff, with a floor of 30 seconds. For example, a 10-minute delay
              // with kickoff in 7 minutes becomes 420000 ms. A kickoff that has already passed
              // gives a negative time, which becomes 30 seconds.
              if (matchDate != null && match.getStatus() == Match.Status.SCHEDULED &&
                  new Date(System.currentTimeMillis() + sleepTime).after(matchDate)) {
                long timeTillMatch = matchDate.getTime() - System.currentTimeMillis();
                if (sleepTime > timeTillMatch) {
                  sleepTime = Math.max(timeTillMatch, 1000L * 30);
                  earlyWakeUp = true;
                }
              }
            }
          }

          // The views are pushed before scheduling, so the next update starts from what is shown
          // now.
          appWidgetManager.updateAppWidget(appWidgetId, remoteViews);

          // An early wake-up uses RTC_WAKEUP so kickoff wakes the device. Other updates use RTC
          // and wait until the device is awake.
          scheduleWidgetUpdate(context, appWidgetId, compId, compType, sleepTime, earlyWakeUp);
        } else {
          // no config yet
          remoteViews.setViewVisibility(R.id.loading, View.GONE);
          remoteViews.setViewVisibility(android.R.id.empty, View.VISIBLE);
        }
      }
    }
  }

  /**
   * Builds one row and returns sleepTime, unchanged or cut to 30 seconds for a scheduled match
   * close to kickoff.
   */
  private static long populateMatchRow(Context context, int appWidgetId, int compId, int compType, long sleepTime, Match match, RemoteViews remoteViews) {
    RemoteViews matchItemView = new RemoteViews(context.getPackageName(), R.layout.widget_live_item);
    matchItemView.setTextViewText(R.id.team_A_name, match.getTeamAname());
    matchItemView.setTextViewText(R.id.team_B_name, match.getTeamBname());

    // Each missing logo starts its own background download, and each download schedules another
    // update once it completes.
    boolean logoDownloaded = setTeamLogo(context, matchItemView, R.id.team_A_logo, match.getTeamAid());
    if (!logoDownloaded) {
      downloadTeamLogo(context, appWidgetId, compId, compType, match.getTeamAid());
    }
    logoDownloaded = setTeamLogo(context, matchItemView, R.id.team_B_logo, match.getTeamBid());
    if (!logoDownloaded) {
      downloadTeamLogo(context, appWidgetId, compId, compType, match.getTeamBid());
    }

    switch (match.getStatus()) {
      case LIVE:
        StringBuilder minute = new StringBuilder();
        // For example, minute 45 with 2 extra minutes is shown as 45" + 2".
        minute.append(match.getMinute()).append("\"");
        if (match.getExtraMinute() > 0) {
          minute.append(" + ").append(match.getExtraMinute()).append("\"");
        }
        matchItemView.setTextViewText(R.id.date, minute.toString());
        matchItemView.setTextViewText(R.id.info, String.format("%d - %d", match.getTeamAscore(), match.getTeamBscore()));
        break;
      case SCHEDULED:
        if (match.getDatetime() != null) {
          matchItemView.setTextViewText(R.id.date, MatchAdapter.DATE_FORMAT.format(match.getDatetime()));
          matchItemView.setTextViewText(R.id.info, MatchAdapter.TIME_FORMAT.format(match.getDatetime()));

          // The delay is cut to 30 seconds when kickoff is under five minutes away. This includes
          // kickoffs already past, where the difference is negative.
          if (sleepTime > 1000L * 30) {
            // Schedule 30 seconds later instead, because the game starts within 5 mins
            long matchDateMs = match.getDatetime().getTime();
            if ((matchDateMs - System.currentTimeMillis()) < 1000L * 60 * 5) {
              sleepTime = 1000L * 30;
            }
          }
        } else {
          matchItemView.setTextViewText(R.id.date, "");
          matchItemView.setTextViewText(R.id.info, "");
        }
        break;
      case FINISHED:
        matchItemView.setTextViewText(R.id.date, MatchAdapter.DATE_FORMAT.format(match.getDatetime()));
        matchItemView.setTextViewText(R.id.info, String.format("%d - %d", match.getTeamAscore(), match.getTeamBscore()));
        break;
      default:
        matchItemView.setTextViewText(R.id.date, "");
        matchItemView.setTextViewText(R.id.info, "");
        break;
    }

    Intent matchIntent = new Intent();
    matchIntent.setClassName("nl.vi", "nl.vi.activity.MatchLoadActivity");
    matchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    matchIntent.putExtra("match_id", match.getId());
    // PendingIntent matching ignores extras but compares data. Putting the intent's own URI into
    // data, with match_id included, keeps the rows from sharing one PendingIntent under request
    // code 0.
    matchIntent.setData(Uri.parse(matchIntent.toUri(Intent.URI_INTENT_SCHEME)));
    PendingIntent matchPendingIntent = PendingIntent.getActivity(context, 0, matchIntent, PendingIntent.FLAG_IMMUTABLE);

    matchItemView.setOnClickPendingIntent(R.id.layout, matchPendingIntent);

    remoteViews.addView(R.id.contentContainer, matchItemView);
    return sleepTime;
  }

  private static void initConfigButton(Context context, int appWidgetId, RemoteViews remoteViews) {
    Intent configIntent = new Intent(context, ConfigureLiveWidgetActivity.class);
    configIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
    configIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    // The same data trick keeps the configure intent of each widget distinct.
    configIntent.setData(Uri.parse(configIntent.toUri(Intent.URI_INTENT_SCHEME)));
    PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, configIntent, PendingIntent.FLAG_IMMUTABLE);
    remoteViews.setOnClickPendingIntent(R.id.settings, pendingIntent);
  }

  private static void scheduleWidgetUpdate(Context context, int appWidgetId, int compId, int compType, long sleepTime, boolean earlyUpdate) {
    // Scheduling clears firstRun for every widget, so from now on an empty list shows the empty
    // view instead of loading.
    firstRun = false;
    long nextUpdate = System.currentTimeMillis() + sleepTime;

    Intent updateIntent = new Intent(context, LiveWidgetProvider.class);
    updateIntent.setAction("nl.vi.widget.live.UPDATE");
    updateIntent.putExtra("compid", compId);
    updateIntent.putExtra("comptype", compType);
    updateIntent.putExtra("appwidget_id", appWidgetId);

    // Any earlier alarm for this widget is cancelled first. The request code appWidgetId keeps
    // widgets apart, and FLAG_UPDATE_CURRENT replaces the extras.
    cancelUpdates(context, appWidgetId);

    PendingIntent operation = PendingIntent.getBroadcast(context, appWidgetId, updateIntent,
        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    updateOperationIntents.put(appWidgetId, operation);

    AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

    // The alarm fires once. Updates continue only because each redraw, failure or logo download
    // schedules the next one.
    am.set(earlyUpdate ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC, nextUpdate, operation);

    GregorianCalendar current = new GregorianCalendar();
    current.setTimeInMillis(System.currentTimeMillis());
    current.setTimeZone(TimeZone.getDefault());

    GregorianCalendar next = new GregorianCalendar();
    next.setTimeInMillis(nextUpdate);
    next.setTimeZone(TimeZone.getDefault());
  }

  private static boolean setTeamLogo(Context context, RemoteViews matchItemView, int resourceId, int teamId) {
    // The cache file is named by team id. downloadTeamLogo writes the same path.
    File f = new File(context.getCacheDir(), teamId + ".png");
    FileInputStream in;
    try {
      if (f.exists() && f.canRead()) {
        in = new FileInputStream(f);

        BitmapFactory.Options options = new BitmapFactory.Options();
        // A sample size of 2 decodes the image at half width and half height, which gives a
        // quarter of the pixels and a smaller bitmap in the RemoteViews.
        options.inSampleSize = 2;

        Bitmap b = BitmapFactory.decodeStream(in, null, options);
        try {
          in.close();
        } catch (IOException e) {
        }
        matchItemView.setImageViewBitmap(resourceId, b);
        return true;
      }
    } catch (FileNotFoundException fne) {
    }
    // The placeholder is shown, and returning false makes the caller start a download.
    matchItemView.setImageViewResource(resourceId, R.drawable.club_unknown);
    return false;
  }

  private static void downloadTeamLogo(final Context context, final int appWidgetId,
                                       final int compId, final int compType, final int teamId) {
    new AsyncTask<Void, Void, Void>() {
      @Override
      protected Void doInBackground(Void... nothing) {
        // Each download uses a new client, which the finally block closes.
        AndroidHttpClient client = AndroidHttpClient.newInstance("VI Android");
        try {
          HttpGet logoGet = new HttpGet(LocalServer.url(String.format("http://cache.images.globalsportsmedia" +
              ".com/soccer/teams/150x150/%d.png", teamId)));
          HttpParams httpParams = new BasicHttpParams();
          HttpClientParams.setRedirecting(httpParams, true);
          logoGet.setParams(httpParams);
          HttpResponse response = client.execute(logoGet);

          if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
            Debug.print(TAG, "Logo download failed");
          }
          HttpEntity entity = response.getEntity();
          File f = new File(context.getCacheDir(), teamId + ".png");
          FileOutputStream out = new FileOutputStream(f);
          try {
            UrlImageViewHelper.copyStream(entity.getContent(), out);
          } finally {
            out.close();
          }
        } catch (IOException e) {
          // http get failed
          Debug.print(TAG, "IO went wrong", e);
        } finally {
          client.close();
        }
        return null;
      }

      protected void onPostExecute(Void unused) {
        // This runs on the main thread after both success and failure. It replaces the widget's
        // pending alarm with an update 2 seconds away.
        scheduleWidgetUpdate(context, appWidgetId, compId, compType, 2000L, false);
      }
    }.execute();
  }

  /**
   * Orders live matches before all others. Two live matches, or two non-live matches, fall back to
   * Match's own compareTo.
   */
  private static class WidgetMatchComparator implements Comparator<Match> {
    public int compare(Match match1, Match match2) {
      if (match1.getStatus() == Match.Status.LIVE && match2.getStatus() != Match.Status.LIVE) {
        return -1;
      }
      if (match1.getStatus() != Match.Status.LIVE && match2.getStatus() == Match.Status.LIVE) {
        return 1;
      }
      return match1.compareTo(match2);
    }
  }
}
