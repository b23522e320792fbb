package app.recipe.query;

import com.talnotec.homeworkouts.utils.RecipeDatabase_Impl;

import java.util.concurrent.Callable;

import w1.u_2;

public final class RecipeUpdateTask implements Callable {
    public final FoodRepository owner;
    public final Long key;
    public final int status;

    public RecipeUpdateTask(FoodRepository repository, Long l, int i) {
        this.owner = repository;
        this.key = l;
        this.status = i;
    }

    @Override  // java.util.concurrent.Callable
    public final Object call() {
        FoodRepository repository = this.owner;
        P2.a_2 pool = (helper.RecipeUpdateStatement) repository.updateStatement;
        u_2 db = (RecipeDatabase_Impl) repository.database;
        // The statement taken from a() is handed back through e() in the outer finally, even when
        // binding or f() throws.
        C1.k_2 statement = pool.a();
        statement.p(1, key);
        statement.p(2, status);
        try {
            // f() runs between c() and j(). o() is reached only if f() returns normally, and j()
            // runs either way.
            db.c();
            try {
                statement.f();
                db.o();
            } finally {
                db.j();
            }
        } finally {
            pool.e(statement);
        }
        return null;
    }
}
