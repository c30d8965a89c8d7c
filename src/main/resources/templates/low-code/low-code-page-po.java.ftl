package ${package.Entity};

import java.io.Serializable;

/**
 * <p>
 * ${table.comment} 分页请求
 * </p>
 *
 * @author ${author}
 * @since ${date}
 */
public class ${entity}PagePo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 页码，从 1 开始
     */
    private int pageNum = 1;

    /**
     * 每页条数
     */
    private int pageSize = 10;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

}
