/*
 * Checks, through Example.answer, that the plugin names a channel from the installing package and
 * opens an update link only when it exactly matches that channel's own source.
 */
package com.zentetec.app;

import static com.zentetec.app.Example.answer;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DistributionPluginTest {
  private static final String WEBSITE = "https://tale.example/download";
  private static final String PLAY = "https://play.google.com/store/apps/details?id=com.zentetec.app";
  private static final String RUSTORE = "https://www.rustore.ru/catalog/app/com.zentetec.app";

  /**
   * A successful open resolves with an empty object, printed as {}, and is followed by the started
   * intent's VIEW action and the link.
   */
  private static void opens(String installer, String url) {
    assertEquals("{} android.intent.action.VIEW " + url, answer(installer, "openUpdate", url));
  }

  /**
   * A refusal rejects with this message and starts no activity, so nothing follows it.
   */
  private static void refuses(String installer, String url) {
    assertEquals("Update source does not match distribution", answer(installer, "openUpdate", url));
  }

  @Test
  public void infoNamesTheInstallingStore() {
    assertEquals("{\"channel\":\"google-play\"}", answer("com.android.vending", "info", null));
    assertEquals("{\"channel\":\"rustore\"}", answer("ru.vk.store", "info", null));
    // A null installer counts as a website install.
    assertEquals("{\"channel\":\"website\"}", answer(null, "info", null));
  }

  @Test
  public void openUpdateOpensOnlyTheChannelsOwnSource() {
    opens(null, WEBSITE);
    opens("com.android.vending", PLAY);
    opens("ru.vk.store", RUSTORE);
    refuses("ru.vk.store", WEBSITE);
    refuses(null, PLAY);
    refuses("com.android.vending", RUSTORE);
    // Appending .other is refused, so a link must equal the source, not merely begin with it.
    refuses("com.android.vending", PLAY + ".other");
    refuses("ru.vk.store", RUSTORE + ".other");
    refuses(null, "https://tale.example/");
    // The same host and path over http is refused as well.
    refuses(null, "http://tale.example/download");
  }

  @Test
  public void openUpdateRejectsWhenNoAppOpensTheLink() {
    // With activity checks on, no app resolves the VIEW intent, so starting it fails and the call
    // is rejected.
    shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    assertEquals("Cannot open update source", answer(null, "openUpdate", WEBSITE));
  }
}
