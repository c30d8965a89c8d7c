/*
 * Collects cleanup options through chained setters, checks the required ones when execute is
 * called, copies every field into a fresh LowCodeCleanerContext and hands that context to a
 * LowCodeCleaner. Settings are mutable fields on the instance and are read only at execute time,
 * so setter calls must come before execute, and a later change affects only later runs. The seven
 * boolean flags choose which kinds of output are covered, the package and module fields place
 * them, and the connection fields describe the database the table list refers to.
 */
package com.github.houbb.low.code.gen.bs;

import com.baomidou.mybatisplus.generator.config.rules.DbType;
import com.github.houbb.heaven.util.common.ArgUtil;
import com.github.houbb.low.code.gen.core.ILowCodeCleaner;
import com.github.houbb.low.code.gen.core.LowCodeCleaner;
import com.github.houbb.low.code.gen.core.LowCodeCleanerContext;

/**
 * 代码清理的入口，门面
 */
public class LowCodeCleanerBs {

    /**
     * The private constructor routes creation through newInstance, so each caller gets its own
     * independent set of options.
     */
    private LowCodeCleanerBs() {
    }

    public static LowCodeCleanerBs newInstance() {
        return new LowCodeCleanerBs();
    }

    /**
     * Built when the instance is created, before the constructor body runs, even though it is
     * declared after the constructor; one cleaner serves every execute call on this instance.
     */
    private final ILowCodeCleaner lowCodeCleaner = new LowCodeCleaner();

    /**
     * Validation stops the run before any context is built when the URL, the parent package, any
     * module name or the table array fails ArgUtil.notEmpty; defaulted fields such as baseDir,
     * credentials and sub-packages are passed through unchecked.
     */
    public void execute(String[] tables) {
        // 参数校验
        ArgUtil.notEmpty(url, "jdbc url");
        ArgUtil.notEmpty(packageParent, "packageParent");
        ArgUtil.notEmpty(moduleNameDal, "moduleNameDal");
        ArgUtil.notEmpty(moduleNameService, "moduleNameService");
        ArgUtil.notEmpty(moduleNameWeb, "moduleNameWeb");
        ArgUtil.notEmpty(tables, "tables");

        // A new context per call means repeated executes never share state through the context;
        // every value, including the table array reference, is copied across in one chain.
        LowCodeCleanerContext context = new LowCodeCleanerContext();
        context.baseDir(baseDir)
                .author(author)
                .dbType(dbType)
                .driverName(driverName)
                .url(url)
                .username(username)
                .password(password)
                .cleanPagePo(cleanPagePo)
                .cleanDalJavaEntity(cleanDalJavaEntity)
                .cleanDalJavaMapper(cleanDalJavaMapper)
                .cleanDalXml(cleanDalXml)
                .cleanService(cleanService)
                .cleanController(cleanController)
                .cleanVue(cleanVue)
                .packageParent(packageParent)
                .packageEntity(packageEntity)
                .packageMapper(packageMapper)
                .packageXml(packageXml)
                .packageService(packageService)
                .packageServiceImpl(packageServiceImpl)
                .packageController(packageController)
                .moduleNameDal(moduleNameDal)
                .moduleNameService(moduleNameService)
                .moduleNameWeb(moduleNameWeb)
                .tables(tables);

        // 执行清理
        lowCodeCleaner.clean(context);
    }

    // 类选项
    private boolean cleanPagePo = true;
    /**
     * All seven flags default to true, so with no setter calls every kind of output is included;
     * pass false to a setter to leave one out.
     */
    private boolean cleanDalJavaEntity = true;
    private boolean cleanDalJavaMapper = true;
    private boolean cleanDalXml = true;
    private boolean cleanService = true;
    private boolean cleanController = true;
    private boolean cleanVue = true;

    /**
     * 基础参数
     */
    private String baseDir = System.getProperty("user.dir");
    /**
     * Defaults are taken from system properties when the instance is constructed: baseDir is the
     * working directory at that moment and author is the operating-system user name.
     */
    private String author = System.getProperty("user.name");
    private DbType dbType = DbType.MYSQL;

    // 数据库相关配置
    private String driverName = "com.mysql.jdbc.Driver";
    /**
     * The URL has no default and is the one connection setting execute insists on; driver,
     * username and password fall back to fixed values.
     */
    private String url;
    private String username = "root";
    private String password = "123456";

    // 包配置
    private String packageParent;
    /**
     * The sub-package defaults are relative names, while the parent package has no default and
     * must be supplied before execute.
     */
    private String packageEntity = "dal.entity";
    private String packageMapper = "dal.mapper";
    private String packageXml = "dal.mapper";
    private String packageService = "service.service";
    private String packageServiceImpl = "service.service.impl";
    private String packageController = "web.controller";

    // 自定义模块
    private String moduleNameDal = "";
    /**
     * The module names start as empty strings yet are among the values execute checks, so each one
     * must be set through its setter before execute will proceed.
     */
    private String moduleNameService = "";
    private String moduleNameWeb = "";

    /**
     * Like every setter here, it only stores the value and returns this for chaining; nothing is
     * validated until execute.
     */
    public LowCodeCleanerBs cleanPagePo(boolean cleanPagePo) {
        this.cleanPagePo = cleanPagePo;
        return this;
    }

    public LowCodeCleanerBs cleanDalJavaEntity(boolean cleanDalJavaEntity) {
        this.cleanDalJavaEntity = cleanDalJavaEntity;
        return this;
    }

    public LowCodeCleanerBs cleanDalJavaMapper(boolean cleanDalJavaMapper) {
        this.cleanDalJavaMapper = cleanDalJavaMapper;
        return this;
    }

    public LowCodeCleanerBs cleanDalXml(boolean cleanDalXml) {
        this.cleanDalXml = cleanDalXml;
        return this;
    }

    public LowCodeCleanerBs cleanService(boolean cleanService) {
        this.cleanService = cleanService;
        return this;
    }

    public LowCodeCleanerBs cleanController(boolean cleanController) {
        this.cleanController = cleanController;
        return this;
    }

    public LowCodeCleanerBs cleanVue(boolean cleanVue) {
        this.cleanVue = cleanVue;
        return this;
    }

    public LowCodeCleanerBs baseDir(String baseDir) {
        this.baseDir = baseDir;
        return this;
    }

    public LowCodeCleanerBs author(String author) {
        this.author = author;
        return this;
    }

    public LowCodeCleanerBs dbType(DbType dbType) {
        this.dbType = dbType;
        return this;
    }

    public LowCodeCleanerBs driverName(String driverName) {
        this.driverName = driverName;
        return this;
    }

    public LowCodeCleanerBs url(String url) {
        this.url = url;
        return this;
    }

    public LowCodeCleanerBs username(String username) {
        this.username = username;
        return this;
    }

    public LowCodeCleanerBs password(String password) {
        this.password = password;
        return this;
    }

    public LowCodeCleanerBs packageParent(String packageParent) {
        this.packageParent = packageParent;
        return this;
    }

    public LowCodeCleanerBs packageEntity(String packageEntity) {
        this.packageEntity = packageEntity;
        return this;
    }

    public LowCodeCleanerBs packageMapper(String packageMapper) {
        this.packageMapper = packageMapper;
        return this;
    }

    public LowCodeCleanerBs packageXml(String packageXml) {
        this.packageXml = packageXml;
        return this;
    }

    public LowCodeCleanerBs packageService(String packageService) {
        this.packageService = packageService;
        return this;
    }

    public LowCodeCleanerBs packageServiceImpl(String packageServiceImpl) {
        this.packageServiceImpl = packageServiceImpl;
        return this;
    }

    public LowCodeCleanerBs packageController(String packageController) {
        this.packageController = packageController;
        return this;
    }

    public LowCodeCleanerBs moduleNameDal(String moduleNameDal) {
        this.moduleNameDal = moduleNameDal;
        return this;
    }

    public LowCodeCleanerBs moduleNameService(String moduleNameService) {
        this.moduleNameService = moduleNameService;
        return this;
    }

    public LowCodeCleanerBs moduleNameWeb(String moduleNameWeb) {
        this.moduleNameWeb = moduleNameWeb;
        return this;
    }

}
