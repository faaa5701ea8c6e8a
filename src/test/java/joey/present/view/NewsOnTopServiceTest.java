/*
 * Starts StubServer and NewsOnTopService through a ServiceController. It checks that the binder
 * returned by onBind hands back the same service, waits for a pushed headline toast whose text
 * must be a line of stubs/news.txt, then destroys the service. After destruction, the service's
 * socket must be closed and listenThread must end within three seconds.
 */
package joey.present.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewsOnTopServiceTest {
	@Test
	public void showsPushedHeadlinesUntilDestroyed() throws Exception {
		Host.startServer();
		// startCommand passes flags 0 and start id 1, as the platform does for a first start.
		ServiceController<NewsOnTopService> controller = Robolectric.buildService(NewsOnTopService.class).create()
				.startCommand(0, 1);
		NewsOnTopService service = controller.get();
		assertSame(service, ((ServiceBinder) service.onBind(null)).getService());
		Host.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		assertTrue(Files.readAllLines(Paths.get("stubs/news.txt")).contains(ShadowToast.getTextOfLatestToast()));

		controller.destroy();
		assertTrue(service.socket.isClosed());
		service.listenThread.join(3000);
		assertFalse(service.listenThread.isAlive());
	}
}
