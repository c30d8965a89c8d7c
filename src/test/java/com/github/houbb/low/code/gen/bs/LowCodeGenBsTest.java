/*
 * Tests the generation facades on the two sample tables. Full generation places each kind in its
 * module, switches drop kinds, the Vue-only facade writes just the page, and invalid settings fail
 * before writing. The class also holds the helpers genBs, read, files and expectIllegalArgument
 * that the other facade tests import.
 */
package com.github.houbb.low.code.gen.bs;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.SQLException;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class LowCodeGenBsTest {

    /**
     * Java path prefix of the DAL module for package parent com.demo, relative to the base
     * directory.
     */
    static final String DAL = "dal/src/main/java/com/demo/dal/";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void createTables() throws SQLException {
        TestDb.createTables();
    }

    /**
     * Shared with LowCodeCleanerBsTest so the cleaner computes the same paths; the switches are
     * left at the facade's own settings.
     */
    static LowCodeGenBs genBs(File baseDir) {
        return LowCodeGenBs.newInstance()
                .baseDir(baseDir.getPath())
                .url(TestDb.URL)
                .packageParent("com.demo")
                .moduleNameDal("dal")
                .moduleNameService("service")
                .moduleNameWeb("web");
    }

    static String read(File file) throws IOException {
        // Decodes as UTF-8 so that the Chinese labels asserted below compare correctly.
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /**
     * Every file below base, as paths relative to it.
     */
    static List<String> files(File base) throws IOException {
        // Files.walk holds directory handles open, so try-with-resources closes the stream; only
        // regular files are kept, so leftover empty directories never count.
        try (Stream<Path> paths = Files.walk(base.toPath())) {
            return paths.filter(Files::isRegularFile)
                    .map(path -> base.toPath().relativize(path).toString())
                    .sorted()
                    .collect(Collectors.toList());
        }
    }

    @Test
    public void executeWritesEveryKindIntoItsModule() throws IOException {
        File base = folder.getRoot();
        genBs(base).execute(new String[]{"user_info", "order_info"});

        // Entity fields are the camel-case column names, so user_name becomes userName.
        String entity = read(new File(base, DAL + "entity/UserInfo.java"));
        assertTrue(entity.contains("private String userName;"));
        assertTrue(entity.contains("private String status;"));
        // The DECIMAL column maps to BigDecimal.
        assertTrue(read(new File(base, DAL + "entity/OrderInfo.java")).contains("private BigDecimal amount;"));
        assertTrue(new File(base, DAL + "entity/UserInfoPagePo.java").isFile());
        assertTrue(new File(base, DAL + "mapper/UserInfoMapper.java").isFile());
        // The mapper XML lands under src/main/resources, not src/main/java.
        assertTrue(new File(base, "dal/src/main/resources/com/demo/dal/mapper/UserInfoMapper.xml").isFile());
        assertTrue(new File(base, "service/src/main/java/com/demo/service/service/IUserInfoService.java").isFile());
        assertTrue(new File(base, "service/src/main/java/com/demo/service/service/impl/UserInfoServiceImpl.java").isFile());
        String controller = read(new File(base, "web/src/main/java/com/demo/web/controller/UserInfoController.java"));
        // Controller and Vue routes both use the entity path userInfo.
        assertTrue(controller.contains("@RequestMapping(\"/userInfo\")"));
        assertTrue(controller.contains("@PostMapping(\"/page\")"));
        String vue = read(new File(base, "userInfo/index.vue"));
        assertTrue(vue.contains("'/userInfo/page'"));
        // Vue labels come from the column comments.
        assertTrue(vue.contains("prop=\"userName\" label=\"用户名\""));
        assertTrue(vue.contains("prop=\"status\" label=\"状态\""));
        assertTrue(new File(base, "orderInfo/index.vue").isFile());
    }

    @Test
    public void executeSkipsKindsSwitchedOff() throws IOException {
        File base = folder.getRoot();
        genBs(base).genDalXml(false).genService(false).genVue(false).execute(new String[]{"user_info"});

        // Eight kinds minus the XML, service interface, implementation and Vue page leave 4 files.
        assertEquals(4, files(base).size());
        assertTrue(new File(base, DAL + "entity/UserInfo.java").isFile());
        assertTrue(new File(base, DAL + "entity/UserInfoPagePo.java").isFile());
        assertTrue(new File(base, DAL + "mapper/UserInfoMapper.java").isFile());
        assertTrue(new File(base, "web/src/main/java/com/demo/web/controller/UserInfoController.java").isFile());
    }

    @Test
    public void vueGenWritesOnlyTheVuePage() throws IOException {
        File base = folder.getRoot();
        LowCodeVueGenBs.newInstance().baseDir(base.getPath()).url(TestDb.URL).execute(new String[]{"user_info"});
        // With only the Vue switch on, the single file written is userInfo/index.vue.
        assertArrayEquals(new Object[]{"userInfo/index.vue"}, files(base).toArray());
        assertTrue(read(new File(base, "userInfo/index.vue")).contains("label=\"用户名\""));

        File off = folder.newFolder();
        // Switching off the only kind the Vue facade writes leaves nothing to write.
        LowCodeVueGenBs.newInstance().baseDir(off.getPath()).url(TestDb.URL).genVue(false).execute(new String[]{"user_info"});
        assertTrue(files(off).isEmpty());
    }

    @Test
    public void checksFailBeforeAnyFileIsWritten() throws IOException {
        File base = folder.getRoot();
        String[] tables = {"user_info"};
        expectIllegalArgument(() -> genBs(base).url(null).execute(tables));
        expectIllegalArgument(() -> genBs(base).moduleNameWeb("").execute(tables));
        // An empty table array counts as invalid, just like a missing URL or an empty web module.
        expectIllegalArgument(() -> genBs(base).execute(new String[0]));
        expectIllegalArgument(() -> LowCodeVueGenBs.newInstance().baseDir(base.getPath()).execute(tables));
        assertTrue(files(base).isEmpty());
    }

    /**
     * fail throws AssertionError, which this catch does not take, so a call that returns normally
     * fails the test; any other exception also propagates.
     */
    static void expectIllegalArgument(Runnable runnable) {
        try {
            runnable.run();
            fail("expected IllegalArgumentException");
        } catch (IllegalArgumentException expected) {
            // the facade's own check
        }
    }

}
