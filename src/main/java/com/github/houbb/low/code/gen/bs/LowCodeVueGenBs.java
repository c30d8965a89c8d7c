/*
 * A narrower entry point than the full generator: it checks only the URL and the table list, then
 * fills a LowCodeVueGenContext with connection details, baseDir, author, the single genVue flag
 * and the tables, and calls gen on a LowCodeVueGen. Setters store values that the next execute
 * reads.
 */
package com.github.houbb.low.code.gen.bs;

import com.baomidou.mybatisplus.generator.config.rules.DbType;
import com.github.houbb.heaven.util.common.ArgUtil;
import com.github.houbb.low.code.gen.core.ILowCodeGen;
import com.github.houbb.low.code.gen.core.LowCodeVueGen;
import com.github.houbb.low.code.gen.core.LowCodeVueGenContext;

/**
 * 低代码 vue 生成的入口，门面
 */
public class LowCodeVueGenBs {

    private LowCodeVueGenBs() {
    }

    public static LowCodeVueGenBs newInstance() {
        return new LowCodeVueGenBs();
    }

    /**
     * Held through ILowCodeGen, the interface the full generator also uses, but the implementation
     * here is the Vue-only one.
     */
    private final ILowCodeGen lowCodeGen = new LowCodeVueGen();

    public void execute(String[] tables) {
        // 参数校验
        ArgUtil.notEmpty(url, "jdbc url");
        // There are no package or module settings here, so the URL and the tables are the only
        // required inputs.
        ArgUtil.notEmpty(tables, "tables");

        LowCodeVueGenContext context = new LowCodeVueGenContext();
        context.baseDir(baseDir)
                .author(author)
                .dbType(dbType)
                .driverName(driverName)
                .url(url)
                .username(username)
                .password(password)
                .genVue(genVue)
                .tables(tables);

        // 执行生成
        lowCodeGen.gen(context);
    }

    // 类选项
    private boolean genVue = true;

    /**
     * 基础参数
     */
    private String baseDir = System.getProperty("user.dir");
    /**
     * author and baseDir default to the operating-system user name and the working directory at
     * construction time.
     */
    private String author = System.getProperty("user.name");
    private DbType dbType = DbType.MYSQL;

    // 数据库相关配置
    private String driverName = "com.mysql.jdbc.Driver";
    private String url;
    private String username = "root";
    private String password = "123456";

    public LowCodeVueGenBs genVue(boolean genVue) {
        this.genVue = genVue;
        return this;
    }

    public LowCodeVueGenBs baseDir(String baseDir) {
        this.baseDir = baseDir;
        return this;
    }

    public LowCodeVueGenBs author(String author) {
        this.author = author;
        return this;
    }

    public LowCodeVueGenBs dbType(DbType dbType) {
        this.dbType = dbType;
        return this;
    }

    public LowCodeVueGenBs driverName(String driverName) {
        this.driverName = driverName;
        return this;
    }

    public LowCodeVueGenBs url(String url) {
        this.url = url;
        return this;
    }

    public LowCodeVueGenBs username(String username) {
        this.username = username;
        return this;
    }

    public LowCodeVueGenBs password(String password) {
        this.password = password;
        return this;
    }

}
