package ${package.Controller};

import com.baomidou.mybatisplus.plugins.Page;
import ${package.Entity}.${entity};
import ${package.Entity}.${entity}PagePo;
import ${package.Service}.${table.serviceName};
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * ${table.comment} 前端控制器
 * </p>
 *
 * @author ${author}
 * @since ${date}
 */
@RestController
@RequestMapping("/${table.entityPath}")
public class ${table.controllerName} {

    @Autowired
    private ${table.serviceName} ${table.entityPath}Service;

    /**
     * 分页查询，vue 页面调用
     */
    @PostMapping("/page")
    public Page<${entity}> page(@RequestBody ${entity}PagePo pagePo) {
        return ${table.entityPath}Service.selectPage(new Page<${entity}>(pagePo.getPageNum(), pagePo.getPageSize()));
    }

}
