import Vue from 'vue'
import ElementUI from 'element-ui'
import 'element-ui/lib/theme-chalk/index.css'

Vue.use(ElementUI)

// 菜单：每张表一项
new Vue({
  el: '#app',
  data() {
    return {
      menuList: [
<#list list as item>
        { icon: '${item.icon}', name: '${(item.name!"")?js_string}', index: '${item.index}' }<#sep>,</#sep>
</#list>
      ]
    }
  }
})
