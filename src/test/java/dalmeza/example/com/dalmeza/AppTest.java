/*
 * Robolectric tests that drive the app the way a user would, starting from its launch intent.
 * start() builds the launcher activity, and open() takes the next intent the previous screen asked
 * to start, checks its target and builds that screen from it. openSearch() chains these to reach
 * the search screen a language button picks, while search() and assertDetail() read the results
 * list and detail views. Stored state, such as the disclaimer's agreement, carries from one start
 * to the next within a test.
 */
package dalmeza.example.com.dalmeza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** One test a job, each through the app as its launcher starts it. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * The Robolectric application; its package manager supplies the launch intent, and it serves
     * as the context for the database helpers.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the package's launcher as Android does. */
    private Activity start() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher class is resolved by reflection from the intent's component name, so the
        // tests name no launcher; asSubclass throws ClassCastException if that class is not an
        // Activity.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start and resume, so views exist and any start-time request, such
        // as the disclaimer, is already queued.
        return Robolectric.buildActivity(launcher, launch).setup().get();
    }

    private <T extends Activity> T open(Class<T> screen, Activity from) {
        // Pops the oldest queued start intent; the assertion fails when a different screen was
        // requested, and a null intent throws NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Starts the app, passes its first-start disclaimer, and presses a language button. */
    private DB openSearch(int languageButton) throws Exception {
        Activity main = start();
        // The first start queues the disclaimer; clearing it makes the language button's intent
        // the one open() finds.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(languageButton).performClick();
        return open(DB.class, main);
    }

    private List<String> search(DB db, String input) {
        ((EditText) db.findViewById(R.id.shtext)).setText(input);
        db.findViewById(R.id.Search1).performClick();
        ListView list = db.findViewById(R.id.listView1);
        List<String> names = new ArrayList<>();
        // Each row is rendered through getView with no recycled view and cast to TextView; an
        // empty adapter yields an empty list.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((TextView) list.getAdapter().getView(i, null, list)).getText().toString());
        }
        return names;
    }

    private static void assertDetail(Activity detail, int image, String... texts) {
        // texts must give at least four values in this order, or indexing throws
        // ArrayIndexOutOfBoundsException.
        int[] ids = {R.id.name1, R.id.adv2, R.id.dadv3, R.id.sour};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(texts[i], ((TextView) detail.findViewById(ids[i])).getText().toString());
        }
        ImageView imageView = detail.findViewById(R.id.imageView1);
        // Compares the resource id the drawable was created from, not its pixels.
        assertEquals(image, shadowOf(imageView.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void startShowsTheMainScreenWithTheCopiedDatabase() throws Exception {
        Activity main = start();
        assertTrue(main instanceof Maternalmain);
        for (int id : new int[] {R.id.Cht, R.id.chn, R.id.disclaimer}) {
            assertTrue(main.findViewById(id).isShown());
        }
        assertEquals(7, new DBopenHelper(app).getAll().getCount());
    }

    @Test
    public void disclaimerOpensByItselfUntilAgreedAndFromItsButton() throws Exception {
        Activity main = start();
        Disclaimer disclaimer = open(Disclaimer.class, main);
        disclaimer.findViewById(R.id.button1).performClick();
        assertTrue(disclaimer.isFinishing());

        // After agreeing, a second start requests no activity at all, yet the button below still
        // opens the disclaimer.
        assertNull(shadowOf(start()).getNextStartedActivity());
        main.findViewById(R.id.disclaimer).performClick();
        open(Disclaimer.class, main);
    }

    @Test
    public void traditionalSearchListsTheExactOrEverySharingFood() throws Exception {
        DB db = openSearch(R.id.Cht);
        assertEquals(List.of("蘋果"), search(db, "蘋果"));
        assertEquals(List.of("雞肉"), search(db, "雞肉"));
        // Input "雞奶" shares characters with three foods, which are listed in this order.
        assertEquals(List.of("雞蛋", "牛奶", "雞肉"), search(db, "雞奶"));
        // While results exist no toast is shown; the empty search after it must raise the no-data
        // toast.
        assertNull(ShadowToast.getLatestToast());
        assertEquals(List.of(), search(db, ""));
        assertEquals("沒有資料, 請搜尋製造食物之原材料。如有該食物之資料,請向我們提供,謝謝。",
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void simplifiedSearchListsSimplifiedNames() throws Exception {
        DB db = openSearch(R.id.chn);
        assertEquals("搜寻", ((Button) db.findViewById(R.id.Search1)).getText().toString());
        assertEquals(List.of("苹果"), search(db, "苹果"));
        assertEquals(List.of("鸡蛋", "牛奶", "鸡肉"), search(db, "鸡奶"));
        assertEquals(List.of(), search(db, "無"));
        assertEquals("没有资料，请搜寻制造食物之原材料。 如有该食物之资料，请向我们提供，谢谢。",
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tappingAResultShowsItsDetailInTheChosenLanguage() throws Exception {
        DB db = openSearch(R.id.Cht);
        search(db, "咖酒");
        ListView list = db.findViewById(R.id.listView1);
        shadowOf(list).performItemClick(0);
        sh detail = open(sh.class, db);
        assertDetail(detail, R.drawable.blance, "咖啡", "適量可提神。", "咖啡因過多或影響胎兒。", "示例資料");
        detail.findViewById(R.id.button1).performClick();
        assertTrue(detail.isFinishing());
        // Position 3 in language 1 lies past the results, so both detail screens finish at once.
        Intent pastTheResults = new Intent().putExtra("position1", 3).putExtra("tempLanguage", 1);
        assertTrue(Robolectric.buildActivity(sh.class, pastTheResults).setup().get().isFinishing());
        assertTrue(Robolectric.buildActivity(Showw.class, pastTheResults).setup().get().isFinishing());

        shadowOf(list).performItemClick(1);
        // The list click's intent is retargeted to Showw, so Showw is built from the same extras.
        Intent toShoww = shadowOf(db).getNextStartedActivity().setClass(app, Showw.class);
        assertDetail(Robolectric.buildActivity(Showw.class, toShoww).setup().get(), R.drawable.no,
                "啤酒", "沒有。", "酒精可傷害胎兒。", "示例資料");

        // A fresh start through the simplified button checks that details follow the chosen
        // language.
        db = openSearch(R.id.chn);
        search(db, "苹果");
        shadowOf((ListView) db.findViewById(R.id.listView1)).performItemClick(0);
        assertDetail(open(sh.class, db), R.drawable.yes11, "苹果", "含维生素C及纤维，有助消化。",
                "宜洗净后食用。", "示例资料");
    }

    @Test
    public void copyHelperFetchesEachTablesSeedRowById() {
        CopyOfDBopenHelper helper = new CopyOfDBopenHelper(app);
        // Each getter returns a cursor on the row whose first column is "1".
        assertEquals("1", helper.get(1).getString(0));
        assertEquals("1", helper.get2(1).getString(0));
        assertEquals("1", helper.Tempget(1).getString(0));
    }
}
