/*
 * Tests the cleanup facade against files written by the generation facade in a temporary folder.
 * It checks that only the named tables and the enabled kinds are deleted, and that failed checks
 * delete nothing.
 */
package com.github.houbb.low.code.gen.bs;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.util.List;

import static com.github.houbb.low.code.gen.bs.LowCodeGenBsTest.expectIllegalArgument;
import static com.github.houbb.low.code.gen.bs.LowCodeGenBsTest.files;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LowCodeCleanerBsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void createTables() throws SQLException {
        TestDb.createTables();
    }

    /**
     * Uses the same base directory, package parent and module names as LowCodeGenBsTest.genBs, so
     * the computed paths match the generated files.
     */
    private static LowCodeCleanerBs cleanerBs(File baseDir) {
        return LowCodeCleanerBs.newInstance()
                .baseDir(baseDir.getPath())
                .url(TestDb.URL)
                .packageParent("com.demo")
                .moduleNameDal("dal")
                .moduleNameService("service")
                .moduleNameWeb("web");
    }

    @Test
    public void executeDeletesOnlyTheNamedTablesFiles() throws IOException {
        File base = folder.getRoot();
        LowCodeGenBsTest.genBs(base).execute(new String[]{"user_info", "order_info"});
        // Two tables times eight file kinds give 16 files.
        assertEquals(16, files(base).size());

        cleanerBs(base).execute(new String[]{"user_info"});

        List<String> left = files(base);
        // Cleaning user_info leaves the eight orderInfo files; lowercasing lets the check match
        // both OrderInfo and orderInfo paths.
        assertEquals(8, left.size());
        for (String file : left) {
            assertTrue(file, file.toLowerCase().contains("orderinfo"));
        }
    }

    @Test
    public void executeKeepsKindsSwitchedOff() throws IOException {
        File base = folder.getRoot();
        LowCodeGenBsTest.genBs(base).execute(new String[]{"user_info"});

        cleanerBs(base).cleanService(false).cleanVue(false).execute(new String[]{"user_info"});

        // With service off the interface and implementation stay, and with vue off the page stays:
        // 2 + 1 = 3 files remain.
        assertEquals(3, files(base).size());
        assertTrue(new File(base, "service/src/main/java/com/demo/service/service/IUserInfoService.java").isFile());
        assertTrue(new File(base, "service/src/main/java/com/demo/service/service/impl/UserInfoServiceImpl.java").isFile());
        assertTrue(new File(base, "userInfo/index.vue").isFile());
    }

    @Test
    public void checksFailBeforeAnythingIsDeleted() throws IOException {
        File base = folder.getRoot();
        LowCodeGenBsTest.genBs(base).execute(new String[]{"user_info"});
        String[] tables = {"user_info"};

        // An empty URL, an empty DAL module name and a null table array must each be rejected.
        expectIllegalArgument(() -> cleanerBs(base).url("").execute(tables));
        expectIllegalArgument(() -> cleanerBs(base).moduleNameDal("").execute(tables));
        expectIllegalArgument(() -> cleanerBs(base).execute(null));
        // All eight user_info files survive, so the checks ran before any deletion.
        assertEquals(8, files(base).size());
    }

}
