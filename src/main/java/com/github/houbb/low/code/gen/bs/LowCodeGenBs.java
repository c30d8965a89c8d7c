/*
 * Collects generation options through chained setters, checks the required ones when execute runs,
 * copies every field into a new LowCodeGenContext and passes it to LowCodeGen.gen. The instance
 * keeps its settings as mutable fields read only at execute time, so configure first and call
 * execute last; later changes affect later runs only. Seven flags pick which layers are produced,
 * from page objects and DAL entity, mapper and XML through service and controller to Vue, while
 * package and module fields decide where output goes.
 */
package com.github.houbb.low.code.gen.bs;

import com.baomidou.mybatisplus.generator.config.rules.DbType;
import com.github.houbb.heaven.util.common.ArgUtil;
import com.github.houbb.low.code.gen.core.ILowCodeGen;
import com.github.houbb.low.code.gen.core.LowCodeGen;
import com.github.houbb.low.code.gen.core.LowCodeGenContext;

/**
 * 代码生成的入口，门面
 */
public class LowCodeGenBs {

    /**
     * Instances come only from newInstance, each with its own options and its own generator.
     */
    private LowCodeGenBs() {
    }

    public static LowCodeGenBs newInstance() {
        return new LowCodeGenBs();
    }

    /**
     * Initialised as part of instance creation despite being declared after the constructor, and
     * reused by every execute on this instance.
     */
    private final ILowCodeGen lowCodeGen = new LowCodeGen();

    /**
     * The URL, parent package, all three module names and the table array must pass
     * ArgUtil.notEmpty before anything is generated; other fields keep their defaults when unset.
     */
    public void execute(String[] tables) {
        // 参数校验
        ArgUtil.notEmpty(url, "jdbc url");
        ArgUtil.notEmpty(packageParent, "packageParent");
        ArgUtil.notEmpty(moduleNameDal, "moduleNameDal");
        ArgUtil.notEmpty(moduleNameService, "moduleNameService");
        ArgUtil.notEmpty(moduleNameWeb, "moduleNameWeb");
        ArgUtil.notEmpty(tables, "tables");

        // A fresh context per call keeps runs independent; the table array is handed over by
        // reference along with every other field.
        LowCodeGenContext context = new LowCodeGenContext();
        context.baseDir(baseDir)
                .author(author)
                .dbType(dbType)
                .driverName(driverName)
                .url(url)
                .username(username)
                .password(password)
                .genPagePo(genPagePo)
                .genDalJavaEntity(genDalJavaEntity)
                .genDalJavaMapper(genDalJavaMapper)
                .genDalXml(genDalXml)
                .genService(genService)
                .genController(genController)
                .genVue(genVue)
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

        // 执行生成
        lowCodeGen.gen(context);
    }

    // 类选项
    private boolean genPagePo = true;
    /**
     * Every generation flag starts true, so an unconfigured run produces all seven kinds of
     * output.
     */
    private boolean genDalJavaEntity = true;
    private boolean genDalJavaMapper = true;
    private boolean genDalXml = true;
    private boolean genService = true;
    private boolean genController = true;
    private boolean genVue = true;

    /**
     * 基础参数
     */
    private String baseDir = System.getProperty("user.dir");
    /**
     * Default baseDir and author come from the working directory and operating-system user name at
     * construction time.
     */
    private String author = System.getProperty("user.name");
    private DbType dbType = DbType.MYSQL;

    // 数据库相关配置
    private String driverName = "com.mysql.jdbc.Driver";
    /**
     * No default URL exists, so url must be set or execute fails its first check.
     */
    private String url;
    private String username = "root";
    private String password = "123456";

    // 包配置
    private String packageParent;
    /**
     * Sub-package defaults are relative names; the parent package has no default and is required.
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
     * These empty defaults cannot pass the module-name checks in execute, so all three must be set
     * explicitly.
     */
    private String moduleNameService = "";
    private String moduleNameWeb = "";

    /**
     * Setters store values without checking them and return this so calls can be chained before
     * execute.
     */
    public LowCodeGenBs genPagePo(boolean genPagePo) {
        this.genPagePo = genPagePo;
        return this;
    }

    public LowCodeGenBs genDalJavaEntity(boolean genDalJavaEntity) {
        this.genDalJavaEntity = genDalJavaEntity;
        return this;
    }

    public LowCodeGenBs genDalJavaMapper(boolean genDalJavaMapper) {
        this.genDalJavaMapper = genDalJavaMapper;
        return this;
    }

    public LowCodeGenBs genDalXml(boolean genDalXml) {
        this.genDalXml = genDalXml;
        return this;
    }

    public LowCodeGenBs genService(boolean genService) {
        this.genService = genService;
        return this;
    }

    public LowCodeGenBs genController(boolean genController) {
        this.genController = genController;
        return this;
    }

    public LowCodeGenBs genVue(boolean genVue) {
        this.genVue = genVue;
        return this;
    }

    public LowCodeGenBs baseDir(String baseDir) {
        this.baseDir = baseDir;
        return this;
    }

    public LowCodeGenBs author(String author) {
        this.author = author;
        return this;
    }

    public LowCodeGenBs dbType(DbType dbType) {
        this.dbType = dbType;
        return this;
    }

    public LowCodeGenBs driverName(String driverName) {
        this.driverName = driverName;
        return this;
    }

    public LowCodeGenBs url(String url) {
        this.url = url;
        return this;
    }

    public LowCodeGenBs username(String username) {
        this.username = username;
        return this;
    }

    public LowCodeGenBs password(String password) {
        this.password = password;
        return this;
    }

    public LowCodeGenBs packageParent(String packageParent) {
        this.packageParent = packageParent;
        return this;
    }

    public LowCodeGenBs packageEntity(String packageEntity) {
        this.packageEntity = packageEntity;
        return this;
    }

    public LowCodeGenBs packageMapper(String packageMapper) {
        this.packageMapper = packageMapper;
        return this;
    }

    public LowCodeGenBs packageXml(String packageXml) {
        this.packageXml = packageXml;
        return this;
    }

    public LowCodeGenBs packageService(String packageService) {
        this.packageService = packageService;
        return this;
    }

    public LowCodeGenBs packageServiceImpl(String packageServiceImpl) {
        this.packageServiceImpl = packageServiceImpl;
        return this;
    }

    public LowCodeGenBs packageController(String packageController) {
        this.packageController = packageController;
        return this;
    }

    public LowCodeGenBs moduleNameDal(String moduleNameDal) {
        this.moduleNameDal = moduleNameDal;
        return this;
    }

    public LowCodeGenBs moduleNameService(String moduleNameService) {
        this.moduleNameService = moduleNameService;
        return this;
    }

    public LowCodeGenBs moduleNameWeb(String moduleNameWeb) {
        this.moduleNameWeb = moduleNameWeb;
        return this;
    }

}
