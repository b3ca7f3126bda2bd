/*
 * Builds a floating health-bar billboard for a battle detachment. A background frame, step bars,
 * the unit count text, an optional effect icon and the side's emblem are drawn into an off-screen
 * frame buffer, whose color texture is wrapped in a 3D Decal placed over the detachment's cell.
 * The constructor prepares the font, picks a first icon from the detachment's effect, unit type
 * and ground, creates both shaders, then calls createBaseTexture for the first render. After the
 * count, step count or icon changes, updateUI renders into the same frame buffer again. The batch
 * and frame buffer are created on the first render and released in dispose.
 */
package com.garvavo.kievanrusageofempires.helperClass;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g3d.decals.Decal;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Disposable;
import com.garvavo.kievanrusageofempires.enums.Act;
import com.garvavo.kievanrusageofempires.enums.Effect;
import com.garvavo.kievanrusageofempires.enums.Side;
import com.garvavo.kievanrusageofempires.enums.TypeObjects;
import com.garvavo.kievanrusageofempires.factories.TextureFactory;
import com.garvavo.kievanrusageofempires.libgdx.Map3DConstants;
import com.garvavo.kievanrusageofempires.libgdx.model3DBattle.Cell;
import com.garvavo.kievanrusageofempires.libgdx.model3DBattle.Detachment;
import com.garvavo.kievanrusageofempires.shaders.ColorStepsShader;
import com.garvavo.kievanrusageofempires.shaders.GlassShader;

import java.math.BigInteger;

/**
 * Holds one detachment's billboard and the GL objects used to redraw it; rendering calls need a GL
 * context on the current thread.
 */
public class TestDecalActor implements Disposable {

    private Decal base;

    /**
     * Read by callers through isRender(); setRender lets it become true only for a detachment with
     * positive army potential, while the constructor sets it to true without that check.
     */
    private boolean isRender;

    /**
     * Number of bar segments in the top bar; for a boat any positive value draws one full-width
     * bar instead.
     */
    private int countSteps;

    private BitmapFont font;

    /**
     * Off-screen target of 1120x450 pixels in RGBA4444, created together with the batch on the
     * first render; its color texture is what the decal shows.
     */
    private FrameBuffer fbo;

    private String count;

    private SpriteBatch batch;

    /**
     * Icon region drawn under the frame; null means no icon is drawn.
     */
    private TextureRegion effect;

    private Detachment detachment;

    private GlassShader glassShader;

    private ColorStepsShader colorStepsShader;

    private TextureFactory textureFactory;

    public Detachment getDetachment() {
        return detachment;
    }

    public void setCount(String text) {
        this.count = text;
    }

    public boolean isRender() {
        return isRender;
    }

    public void setCountSteps(int countSteps) {
        this.countSteps = countSteps;
    }

    /**
     * A request to show is accepted only when a detachment is set and its potential compares above
     * BigInteger.ZERO; zero potential, false or no detachment all give false.
     */
    public void setRender(boolean render) {
        if (detachment != null && render) {
            if (detachment.getArmyPotential().compareTo(BigInteger.ZERO) > 0) {
                isRender = render;
            } else {
                isRender = false;
            }
        } else {
            isRender = false;
        }
    }

    public String getCount() {
        return count;
    }

    /**
     * The font is scaled to 1.5 on the object returned by FontFactory, so every later draw of
     * count uses that scale.
     */
    public TestDecalActor(Detachment detachment, String count, int size) {
        this.countSteps = size;
        this.isRender = true;
        this.textureFactory = TextureFactory.ourInstance();
        this.font = FontFactory.ourInstance().getFont();
        font.getData().setScale(1.5f, 1.5f);
        // An icon is chosen only for a non-NONE effect with at least one info entry and one of
        // three cases: Musketeer or Grenadier on Hill, Dragoon or Cuirassier on Nothing, or any of
        // those four or Siege_Weapon on Tree.
        if (detachment.getEffect() != Effect.NONE && detachment.getInfo().size() > 0 && (((detachment.getInfo().get(0).getTypeObjects() == TypeObjects.Musketeer || detachment.getInfo().get(0).getTypeObjects() == TypeObjects.Grenadier) && detachment.getCellDetachment().getGround() == TypeObjects.Hill) || ((detachment.getInfo().get(0).getTypeObjects() == TypeObjects.Dragoon || detachment.getInfo().get(0).getTypeObjects() == TypeObjects.Cuirassier)  && detachment.getCellDetachment().getGround() == TypeObjects.Nothing) || ((detachment.getInfo().get(0).getTypeObjects() == TypeObjects.Musketeer || detachment.getInfo().get(0).getTypeObjects() == TypeObjects.Dragoon
                || detachment.getInfo().get(0).getTypeObjects() == TypeObjects.Grenadier || detachment.getInfo().get(0).getTypeObjects() == TypeObjects.Cuirassier
                || detachment.getInfo().get(0).getTypeObjects() == TypeObjects.Siege_Weapon) && detachment.getCellDetachment().getGround() == TypeObjects.Tree))) {
            // SPY, POWER and ATTACK use slots 3, 5 and 6 of the healths array; setIconEffect uses
            // the same slots.
            if (detachment.getEffect() == Effect.SPY) {
                effect = new TextureRegion(textureFactory.getHealths()[3]);
            } else if (detachment.getEffect() == Effect.POWER) {
                effect = new TextureRegion(textureFactory.getHealths()[5]);
            } else if (detachment.getEffect() == Effect.ATTACK) {
                effect = new TextureRegion(textureFactory.getHealths()[6]);
            }
            // Flipped vertically, as the emblem is before drawing.
            effect.flip(false, true);
        } else {
            effect = null;
        }
        // Both shaders must be ready before createBaseTexture, because createTexture uses
        // colorStepsShader for BOT bars and glassShader for some icons.
        glassShader = new GlassShader();
        glassShader.init();
        colorStepsShader = new ColorStepsShader();
        colorStepsShader.init();
        createBaseTexture(detachment, count);
    }

    public boolean isTest() {
        return detachment.getAct() == Act.TEST;
    }

    public boolean isSpy() {
        return detachment.getEffect() == Effect.SPY;
    }

    /**
     * Without a position set on the decal, it uses the midpoint of the cell: for X=100 and X2=300
     * this gives 300-(300-100)/2 = 200. Height is 650 for a boat and 400 otherwise; with no decal,
     * Vector3.Zero is returned.
     */
    public Vector3 getPositionBase() {
        if (base != null) {
            if (base.getPosition() == null) {
                this.base.setPosition(new Vector3(detachment.getCellDetachment().getX2() - (detachment.getCellDetachment().getX2() - detachment.getCellDetachment().getX())/2, detachment.getInfo().get(0).getTypeObjects() != TypeObjects.Boat ? 400f : 650f, detachment.getCellDetachment().getZ2() - (detachment.getCellDetachment().getZ2() - detachment.getCellDetachment().getZ())/2));
            }
            return base.getPosition();
        }
        return Vector3.Zero;
    }

    public float[] getVertices() {
        return base.getVertices();
    }

    public Decal getBase() {
        return base;
    }

    public void createBaseTexture(Detachment detachment, String count) {
        this.count = count;
        // The field must be set before createTexture runs, because createTexture reads the
        // detachment's side, type, effect and cell.
        this.detachment = detachment;
        // Without factory textures no decal is made, base stays null and getPositionBase returns
        // zero.
        if (textureFactory != null && textureFactory.getHealths() != null) {
            Texture health = createTexture(textureFactory.getHealths(), detachment.getSide());
            // Linear minification smooths the bar when it is shrunk; in low-FPS mode both filters
            // are Nearest.
            if (!Map3DConstants.isLowFPS) {
                health.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Nearest);
            } else {
                health.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
            }
            // The decal is 400 by 150 world units, with transparency on so the cleared areas of
            // the buffer are see-through; it is pitched by CAMERA_ANGLE to face the camera and
            // centred on the cell, 500 high for a boat and 400 otherwise.
            base = Decal.newDecal(400f, 150f, new TextureRegion(health), true);
            base.setRotation(0f, Map3DConstants.CAMERA_ANGLE, 0f);
            base.setPosition(detachment.getCellDetachment().getX2() - (detachment.getCellDetachment().getX2() - detachment.getCellDetachment().getX())/2,
                    detachment.getInfo().get(0).getTypeObjects() == TypeObjects.Boat ? 500f : 400f, detachment.getCellDetachment().getZ2() - (detachment.getCellDetachment().getZ2() - detachment.getCellDetachment().getZ())/2);
        }
    }

    /**
     * Does nothing until the first render has created the batch and the decal; it then wraps the
     * newly drawn buffer texture in a new region.
     */
    public void updateUI() {
        if (textureFactory != null && textureFactory.getHealths() != null) {
            if (base != null && batch != null) {
                Texture health = createTexture(textureFactory.getHealths(), detachment.getSide());
                if (!Map3DConstants.isLowFPS) {
                    health.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Nearest);
                } else {
                    health.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
                }
                base.setTextureRegion(new TextureRegion(health));
            }
        }
    }

    public void translate(Vector3 positionBase) {
        if (base != null) {
            base.setPosition(positionBase);
        }
    }

    /**
     * Draws the layers in order, later ones on top: frame, background, bars, count text, effect
     * icon, emblem. It returns the buffer's color texture.
     */
    public Texture createTexture(Texture[] healths, Side side) {
        try {
            // Created together on the first call; later calls reuse them, so every render
            // overwrites the same texture.
            if (fbo == null || batch == null) {
                batch = new SpriteBatch();
                fbo = new FrameBuffer(Pixmap.Format.RGBA4444, 1120, 450, false, false);
            }
            Matrix4 matrix = new Matrix4();
            // An orthographic projection over the buffer's size makes draw coordinates plain
            // pixels, from 0 to 1120 across and 0 to 450 up.
            matrix.setToOrtho2D(0, 0, fbo.getWidth(), fbo.getHeight());
            batch.setProjectionMatrix(matrix);
            fbo.begin();
            batch.begin();
            // Cleared to transparent black so only drawn pixels show on the decal.
            Gdx.gl.glClearColor(0, 0, 0, 0);
            Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
            // The frame in slot 1 is drawn 50 pixels larger than its texture in each dimension.
            batch.draw(healths[1], 225, 160, healths[1].getWidth() + 50, healths[1].getHeight() + 50);
            //bg
            batch.draw(side == Side.PLAYER ? healths[0] : healths[4], 0, 160);
            // Only BOT detachments get their bars drawn through the step-color shader; the
            // background above is picked from the side argument instead.
            if(detachment.getSide() == Side.BOT){
                batch.setShader(colorStepsShader.getProgram());
            } else {
                batch.setShader(null);
            }
            //top bar
            if(detachment.getTypeObjects() != TypeObjects.Boat) {
                int barX = 300;
                for (int i = 0; i < countSteps; i++) {
                    // Bar width and spacing scale with the unit type's step count. With a frame
                    // width of 600 and 4 steps, each bar is (600-180)/4 = 105 wide and the next
                    // starts (600-100)/4+7 = 132 later: at 300, 432, 564. barX is an int, so
                    // any fraction of the advance is dropped.
                    batch.draw(healths[2], barX, 350, (healths[1].getWidth() - 180f) / Map3DConstants.getStepsByType(detachment.getInfo().get(0).getTypeObjects()), healths[2].getHeight());
                    barX += (healths[1].getWidth() - 100f) / Map3DConstants.getStepsByType(detachment.getInfo().get(0).getTypeObjects()) + 7;
                }
            } else {
                // A boat shows one bar, 150 pixels narrower than the frame, while any steps
                // remain.
                if(countSteps > 0) {
                    batch.draw(healths[2], 300, 350, (healths[1].getWidth() - 150), healths[2].getHeight());
                }
            }
            // The shader is cleared so the count text is drawn with the default shader.
            batch.setShader(null);
            //number units
            font.draw(batch, count, 370, 220);
            if(effect != null) {
                if (detachment.getEffect() == Effect.SPY) {
                    batch.setShader(glassShader.getProgram());
                    // The glass shader is drawn with standard alpha blending; the radius uniform
                    // is larger for the attack icon.
                    batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
                    glassShader.getProgram().setUniformf("radius", 0.3f);
                    batch.draw(effect, fbo.getWidth() / 2f - effect.getRegionWidth() / 2f, -60, 300, 220);
                } else if (detachment.getEffect() == Effect.ATTACK && (detachment.getInfo().get(0).getTypeObjects() == TypeObjects.Musketeer || detachment.getInfo().get(0).getTypeObjects() == TypeObjects.Grenadier)) {
                    batch.setShader(glassShader.getProgram());
                    batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
                    glassShader.getProgram().setUniformf("radius", 0.5f);
                    batch.draw(effect, fbo.getWidth() / 2f - effect.getRegionWidth() / 2f, -20, 140, 150);
                } else {
                    // Only the POWER icon, found by comparing its texture with slot 5, is drawn
                    // here, and not on Tree ground; other icons reaching this branch are not
                    // drawn.
                    if (detachment.getCellDetachment().getGround() != TypeObjects.Tree && effect.getTexture().equals(textureFactory.getHealths()[5])) {
                        batch.draw(effect, fbo.getWidth() / 2f - effect.getRegionWidth() / 2f, 0, 150, 150);
                    }
                }
            }
            // The shader is cleared so the emblem is drawn without the glass effect.
            batch.setShader(null);
            // Country emblem 0 is for the player and emblem 1 for any other side; it is drawn at
            // 63,220 in a 190-pixel square.
            TextureRegion emblem = new TextureRegion(side == Side.PLAYER ? textureFactory.getCountries()[0] : textureFactory.getCountries()[1]);
            emblem.flip(false, true);
            batch.draw(emblem, 63, 220, 190,190);
            batch.end();
            fbo.end();
        } catch (Exception e) {
            // On failure, ends the batch and the frame buffer so they are not left bound, then
            // returns whatever the buffer holds.
            try {
                if (batch != null) {
                    if(batch.isDrawing()) {
                        batch.end();
                    } else {
                        batch.begin();
                        batch.end();
                    }
                }
                fbo.end();
                return fbo.getColorBufferTexture();
            } catch (Exception ex) {
                // If closing fails too, the decal keeps its current texture.
                return base.getTextureRegion().getTexture();
            }
        }
        return fbo.getColorBufferTexture();
    }

    public Cell getCell() {
        return detachment.getCellDetachment();
    }

    /**
     * Hill maps to slot 6, Tree to slot 3, and Nothing to slot 5 but only for Dragoon or
     * Cuirassier; any other ground leaves the icon unchanged. The existing region object is
     * reused, and the change appears on the next render.
     */
    public void setIconEffect(TypeObjects type, Detachment detachment) {
        if(textureFactory != null && textureFactory.getHealths() != null) {
            TextureRegion icon = null;
            if (type == TypeObjects.Hill) {
                icon = new TextureRegion(textureFactory.getHealths()[6]);
            } else if (type == TypeObjects.Tree) {
                icon = new TextureRegion(textureFactory.getHealths()[3]);
            } else if ((detachment.getTypeObjects() == TypeObjects.Dragoon || detachment.getTypeObjects() == TypeObjects.Cuirassier) && type == TypeObjects.Nothing) {
                icon = new TextureRegion(textureFactory.getHealths()[5]);
            }
            if(icon != null) {
                icon.flip(false, true);
                if (effect == null) {
                    effect = new TextureRegion();
                }
                effect.setRegion(icon);
            }
        }
    }

    /**
     * Releases the frame buffer, the batch and both shader programs. With the factory set to null,
     * later updateUI and createBaseTexture calls do nothing.
     */
    @Override
    public void dispose() {
        if(fbo != null) {
            fbo.dispose();
        }
        fbo = null;
        if(batch != null) {
            batch.dispose();
        }
        batch = null;
        if(glassShader != null) {
            glassShader.getProgram().dispose();
        }
        glassShader = null;
        if(colorStepsShader != null) {
            colorStepsShader.getProgram().dispose();
        }
        colorStepsShader = null;

        textureFactory = null;
        base = null;
    }

    /**
     * Drops the icon; the next render draws no effect.
     */
    public void setNoneEffect() {
        effect = null;
    }

}
