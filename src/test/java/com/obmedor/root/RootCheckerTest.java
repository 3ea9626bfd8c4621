package com.obmedor.root;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RootCheckerTest {

	@Test
	public void findsFilesAndBinariesThroughTheShell() throws Exception {
		RootChecker checker = new RootChecker();
		File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "probe");
		assertFalse(checker.fileExists(file.getPath()));
		assertTrue(file.createNewFile());
		assertTrue(checker.fileExists(file.getPath()));
		// A folder lists its entries instead of echoing its own path.
		assertFalse(checker.fileExists(file.getParent()));

		assertTrue(checker.isBinaryAvailable("sh"));
		assertFalse(checker.isBinaryAvailable("no-such-binary-" + System.nanoTime()));
	}
}
