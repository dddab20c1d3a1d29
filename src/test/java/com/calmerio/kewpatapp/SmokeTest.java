package com.calmerio.kewpatapp;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import static org.junit.Assert.*;
@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
  @Test public void runs() {
    assertEquals("com.calmerio.kewpatapp", RuntimeEnvironment.getApplication().getPackageName());
    assertNotNull(android.database.sqlite.SQLiteDatabase.create(null));
  }
}
