import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StartTest {

    @Test
    public void loaderEndsOnTitlePageWithBestTimesLoaded() throws Exception {
        Phone phone = new Phone();
        assertEquals(1, phone.canv.page);
        for (int i = 0; i < 3; i++) {
            assertEquals("***", MineSweeperCanvas.rnames[i]);
            assertEquals(0, phone.canv.rscores[i]);
        }
    }
}
