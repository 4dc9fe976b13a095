/*
 * Walks from Home through attendance into the leave form, checking both what each screen shows and
 * what the stub server's db holds afterwards. pick turns a wheel in the latest picker dialog and
 * taps 确定. photos answers the system picker with PNG content registered on the content resolver.
 * nextScreenForResult and returnTo carry intents between screens through a parcel, in both
 * directions. returnTo expects the called screen to have set its result and finished; it then
 * delivers that result to the caller, as the system would. leaveForm waits for the approval
 * process to load before any test taps its rows.
 */
package com.meltenex.pkdg.ui.baby_attend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.meltenex.pkdg.AppScenario;
import com.meltenex.pkdg.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * J34 monthly attendance; J35 apply for leave; J36 leave history and approval progress.
 */
public class AttendLeaveTest extends AppScenario {

    @Test
    public void attendanceShowsTheMonthAndTodaysRecord() {
        Activity home = home();
        clickText(home, "考勤");
        Activity attend = nextScreen();
        assertTrue(attend instanceof BabyAttendActivity);

        awaitText(attend, "入园时间  08:05");
        awaitText(attend, "离园时间  未打卡");
        // the seed child's days this month: reached unless absent (status 3)
        String month = LocalDate.now().toString().substring(0, 7);
        // should counts the month's records for baby 10, and reach counts those not in status "3".
        // Twenty records with two absences give "18/20".
        int should = 0, reach = 0;
        for (Object o : server.db().getJSONArray("attendance")) {
            JSONObject a = (JSONObject) o;
            if ("10".equals(a.getString("baby_id")) && a.getString("date").startsWith(month)) {
                should++;
                reach += "3".equals(a.getString("status")) ? 0 : 1;
            }
        }
        assertEquals(reach + "/" + should, text(attend, R.id.tv_baby_attend_reach_day_num));
    }

    @Test
    public void leaveWithPhotosApproverAndCopyIsStoredAndListed() {
        Activity leave = leaveForm();
        click(leave, R.id.ll_baby_leave_start_time);
        // The stored start begins with today's date and " 08" (checked below), so wheel 3 sets the
        // hour.
        pick(3, 8);
        click(leave, R.id.ll_baby_leave_end_time);
        pick(3, 18);
        click(leave, R.id.ll_baby_leave_type);
        // Value 1 on the type wheel shows "病假" and is stored as leave_type "1".
        pick(0, 1);
        assertEquals("病假", text(leave, R.id.tv_baby_leave_type));
        type(leave, R.id.et_leave_content, "去医院复查");

        // two photos from the system picker, uploaded
        RecyclerView pictures = leave.findViewById(R.id.rv_baby_leave_picture);
        // Row 0 holds the add button that opens the system picker.
        assertTrue(row(pictures, 0).findViewById(R.id.iv_picture_upload_add).performClick());
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // Hands the picker intent back with the two photos, as onActivityResult would receive
        // them. The upload then grows the adapter to three items.
        shadowOf(leave).receiveResult(picker, Activity.RESULT_OK, photos(leave, 2));
        await(() -> pictures.getAdapter().getItemCount() == 3);

        // the class teacher step takes one approver
        RecyclerView approval = leave.findViewById(R.id.rv_baby_leave_approval);
        assertTrue(row(approval, 0).findViewById(R.id.approval_process_item_add).performClick());
        Activity staff = nextScreenForResult();
        RecyclerView teachers = staff.findViewById(R.id.rv_staff_select);
        row(teachers, 0).performClick();
        // A second pick is refused with the tip, because this step takes one approver; only the
        // first teacher (stored as "101") stays.
        row(teachers, 1).performClick();
        awaitTip(staff, "最多选择1人");
        click(staff, R.id.rtv_tv_staff_select_submit);
        returnTo(leave, staff);

        // copies: all of them, add one more teacher
        assertTrue(row(approval, 2).findViewById(R.id.approval_process_item_all).performClick());
        Activity all = nextScreenForResult();
        click(all, R.id.tv_approver_all_add);
        staff = nextScreenForResult();
        // The teacher added here is stored after the copy already listed: mark_ids reads "104"
        // then "102".
        row(staff.findViewById(R.id.rv_staff_select), 1).performClick();
        click(staff, R.id.rtv_tv_staff_select_submit);
        returnTo(all, staff);
        awaitText(all, "李老师");
        click(all, R.id.tv_approver_all_submit);
        returnTo(leave, all);

        // Read before submitting, so the same strings can be compared with the stored leave and
        // with the list row.
        String start = text(leave, R.id.tv_baby_leave_start_time), end = text(leave, R.id.tv_baby_leave_end_time);
        click(leave, R.id.bt_baby_leave_submit);
        awaitTip(leave, "提交成功");
        Activity list = nextScreen();
        assertTrue(list instanceof BabyLeaveListActivity);

        JSONArray leaves = server.db().getJSONArray("leaves");
        // The newly submitted leave is the last element of leaves.
        JSONObject stored = leaves.getJSONObject(leaves.size() - 1);
        // "yyyy-MM-dd HH" is thirteen characters: today's date and the hour picked on wheel 3.
        assertEquals(LocalDate.now() + " 08", start.substring(0, 13));
        assertEquals(start, stored.getString("start_time"));
        assertEquals(end, stored.getString("end_time"));
        assertEquals("1", stored.getString("leave_type"));
        assertEquals("去医院复查", stored.getString("leave_content"));
        assertEquals(2, stored.getJSONArray("images").size());
        // user_ids and mark_ids are stored as JSON-array strings. The second step holds "103"
        // without this test choosing anyone for it.
        assertEquals("[\"101\"]", stored.getJSONArray("steps").getJSONObject(0).getString("user_ids"));
        assertEquals("[\"103\"]", stored.getJSONArray("steps").getJSONObject(1).getString("user_ids"));
        assertEquals("[\"104\",\"102\"]", stored.getString("mark_ids"));
        // newest first, its end time where the end time is labelled
        awaitText(list, "小明妈妈提交的病假");
        View first = row(list.findViewById(R.id.rv_common_refresh), 0);
        assertEquals("结束时间  " + end, ((TextView) first.findViewById(R.id.baby_leave_item_end_time)).getText().toString());
        assertEquals("审批中", ((TextView) first.findViewById(R.id.baby_leave_item_status)).getText().toString());
    }

    @Test
    public void halfFilledFormIsRefused() {
        Activity leave = leaveForm();
        click(leave, R.id.bt_baby_leave_submit);
        awaitTip(leave, "请选择开始时间");

        click(leave, R.id.ll_baby_leave_start_time);
        // An end earlier than the start is refused with a toast, and the end stays unset; the next
        // submit asks for it.
        pick(3, 18);
        click(leave, R.id.ll_baby_leave_end_time);
        pick(3, 8);
        assertEquals("开始时间不能大于结束时间", ShadowToast.getTextOfLatestToast());
        click(leave, R.id.bt_baby_leave_submit);
        awaitTip(leave, "请选择结束时间");

        click(leave, R.id.ll_baby_leave_end_time);
        // The start of 18 picked earlier stays, so after this both times are set and the check
        // moves on to the type.
        pick(3, 20);
        click(leave, R.id.ll_baby_leave_start_time);
        pick(3, 22); // later than the end: refused, and the end stays
        click(leave, R.id.bt_baby_leave_submit);
        awaitTip(leave, "请选择请假类型");

        click(leave, R.id.ll_baby_leave_type);
        pick(0, 0);
        click(leave, R.id.bt_baby_leave_submit);
        awaitTip(leave, "请输入请假事由");

        // complete, but the class teacher step has no approver: the server refuses it
        type(leave, R.id.et_leave_content, "家中有事");
        click(leave, R.id.bt_baby_leave_submit);
        awaitTip(leave, "请选择班主任审批的审批人");
        // Still two leaves, so the refused leave was never stored.
        assertEquals(2, server.db().getJSONArray("leaves").size());
    }

    @Test
    public void historyOpensALeaveWithItsApprovalProgress() {
        Activity leave = leaveForm();
        // On the leave form, common_right opens the leave history.
        click(leave, R.id.common_right);
        Activity list = nextScreen();
        awaitText(list, "小明妈妈提交的事假");
        RecyclerView rows = list.findViewById(R.id.rv_common_refresh);
        View first = row(rows, 0);
        assertEquals("小明妈妈提交的事假", ((TextView) first.findViewById(R.id.baby_leave_item_title)).getText().toString());
        // The newest row is the seed's leave that ends two days from today at 18:00:00.
        assertEquals("结束时间  " + LocalDate.now().plusDays(2) + " 18:00:00",
                ((TextView) first.findViewById(R.id.baby_leave_item_end_time)).getText().toString());
        assertEquals("已通过", ((TextView) row(rows, 1).findViewById(R.id.baby_leave_item_status)).getText().toString());

        first.performClick();
        Activity info = nextScreen();
        awaitText(info, "外婆生日，回老家");
        awaitText(info, "赵医生");
        // The expected lines below rely on adjacent texts being joined with newlines, in screen
        // order.
        String shown = texts(info.getWindow().getDecorView());
        // applicant, the teacher who agreed, the principal's step waiting, the copy
        for (String line : new String[]{"审批中", "事假", "发起申请", "王老师\n已同意\n" + LocalDate.now().minusDays(1) + " 21:00:00",
                "园长审批\n1人审批(审批中)\n张园长", "抄送人\n抄送1人\n赵医生"}) {
            assertTrue(line, shown.contains(line));
        }
    }

    /** Home → 考勤 → 请假, its approval process loaded. */
    private static Activity leaveForm() {
        Activity home = home();
        clickText(home, "考勤");
        Activity attend = nextScreen();
        click(attend, R.id.common_right);
        Activity leave = nextScreen();
        awaitText(leave, "园长审批");
        return leave;
    }

    /**
     * Casts to TextView, so the id must name a TextView or its subclass.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** In the open picker dialog: turns the wheel to the value (as a scroll would), then taps 确定. */
    private static void pick(int wheel, int value) {
        // Wheels are indexed in tree order within the latest dialog's views.
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<View> views = views(dialog.getWindow().getDecorView(), new ArrayList<>());
        List<NumberPicker> wheels = new ArrayList<>();
        for (View v : views) {
            if (v instanceof NumberPicker) wheels.add((NumberPicker) v);
        }
        NumberPicker picker = wheels.get(wheel);
        int old = picker.getValue();
        // setValue alone does not notify the listener, so the change is passed to it by hand with
        // the old and new values, as a scroll would.
        picker.setValue(value);
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, old, value);
        for (View v : views) {
            // Every TextView reading 确定 is tapped. performClick returning true shows that it had a
            // click listener.
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) assertTrue(v.performClick());
        }
    }

    /**
     * Depth-first, each parent before its children, appended to out and returned for chaining.
     */
    private static List<View> views(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) views(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    /** The system picker's answer: n photos as content uris its provider serves. */
    private static Intent photos(Activity screen, int n) {
        ClipData clip = null;
        for (int i = 1; i <= n; i++) {
            // Item i gets its own document uri, so the photos stay distinct; n = 2 gives uris
            // ending in 1 and 2.
            Uri uri = Uri.parse("content://com.android.providers.media.documents/document/image%3A" + i);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            // A small 40×30 bitmap, encoded as PNG bytes.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
            // Registered so that opening this uri through the resolver returns the PNG bytes.
            shadowOf(screen.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
            ClipData.Item item = new ClipData.Item(uri);
            // The first item creates the ClipData with mime type image/png, and later items are
            // added to it.
            if (clip == null) clip = new ClipData("photos", new String[]{"image/png"}, item);
            else clip.addItem(item);
        }
        Intent data = new Intent();
        data.setClipData(clip);
        return data;
    }

    /** The next screen, started for a result; its intent crosses a parcel as between real screens. */
    private static Activity nextScreenForResult() {
        // A one-element array, because the lambda cannot assign a local. getNextStartedActivity
        // removes the intent it returns, so each started screen is taken once.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // Starts the screen from a parcelled copy, so extras that do not survive marshalling fail
        // here as they would on a device.
        return startActivity(parceled(next[0]));
    }

    /** The screen has set its result and finished: the system hands the result (parcelled) to its caller. */
    private static void returnTo(Activity caller, Activity screen) {
        // The screen must already be finishing. Its result code and result intent come from its
        // shadow.
        assertTrue(screen.isFinishing());
        shadowOf(caller).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), parceled(shadowOf(screen).getResultIntent()));
    }

    private static Intent parceled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // Rewinds to the start before reading; without this, createFromParcel would read past the
        // written data.
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        // Returns the parcel to the pool once the copy is built.
        parcel.recycle();
        return copy;
    }
}
